package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage, which is not served. The storage bucket is a folder on this
 * machine (firebase-storage under the temporary directory, the app's cache folder on a device):
 * an upload copies the file there under its reference path.
 */
public class FirebaseStorage {
  private static FirebaseStorage instance;

  private final File bucket;

  private FirebaseStorage(File bucket) {
    this.bucket = bucket;
  }

  public static synchronized FirebaseStorage getInstance() {
    if (instance == null) {
      instance = new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
    }
    return instance;
  }

  /** The root of the bucket. */
  public StorageReference getReference() {
    return new StorageReference(bucket);
  }
}
