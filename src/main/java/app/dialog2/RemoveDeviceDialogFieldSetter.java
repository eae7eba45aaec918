/*
 * Assigns four dependencies directly to fields of a RemoveDeviceDialog: a devices query, two
 * device-removal use cases and a schedulers provider. Each static method sets one field and
 * overwrites any earlier value, with no null checks.
 */
package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.usecase.ActivationContract;
import app.usecase.AudiobookQueryUseCase;
import app.usecase.GetAssociatedDevicesUseCase;

public final class RemoveDeviceDialogFieldSetter {
  public static void setAssociatedDevicesInteractor(RemoveDeviceDialog dialog,
      GetAssociatedDevicesUseCase associatedDevicesInteractor) {
    // The parameter named associatedDevicesInteractor is stored in the field
    // getAssociatedDevicesInteractor.
    dialog.getAssociatedDevicesInteractor = associatedDevicesInteractor;
  }

  public static void setRemoveFamilyDeviceInteractor(RemoveDeviceDialog dialog,
      AudiobookQueryUseCase removeFamilyDeviceInteractor) {
    dialog.removeFamilyDeviceInteractor = removeFamilyDeviceInteractor;
  }

  public static void setRemoveKidsDeviceInteractor(RemoveDeviceDialog dialog,
      ActivationContract removeKidsDeviceInteractor) {
    // The kids-device remover is typed as ActivationContract.
    dialog.removeKidsDeviceInteractor = removeKidsDeviceInteractor;
  }

  public static void setSchedulersProvider(RemoveDeviceDialog dialog, SchedulersProvider schedulersProvider) {
    dialog.schedulersProvider = schedulersProvider;
  }
}
