package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in (see FirebaseStorage): the upload is done when the task is made; a success listener
 * is called at once when the copy succeeded, never when it failed.
 */
public class UploadTask {
  private final Exception error;

  UploadTask(Exception error) {
    this.error = error;
  }

  public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
    if (error == null) {
      listener.onSuccess(new TaskSnapshot());
    }
    return this;
  }

  /** What a finished upload reports. */
  public class TaskSnapshot {
  }
}
