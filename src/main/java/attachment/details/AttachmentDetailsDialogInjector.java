package attachment.details;

/**
 * HiltAttachmentDetailsDialog casts its fragment component to this type to inject
 * AttachmentDetailsDialog.
 */
public interface AttachmentDetailsDialogInjector {
  void injectAttachmentDetailsDialog(AttachmentDetailsDialog attachmentDetailsDialog);
}
