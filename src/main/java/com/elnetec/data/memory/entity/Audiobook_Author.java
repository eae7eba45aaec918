/*
 * Holds one Audiobook and one Author reference as a DBFlow BaseModel, with package-visible fields
 * and plain getters and setters.
 */
package com.elnetec.data.memory.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Audiobook_Author extends BaseModel {
   Audiobook audiobook;
   Author author;

   public final Audiobook getAudiobook() {
      return this.audiobook;
   }

   public final Author getAuthor() {
      return this.author;
   }

   public final void setAudiobook(Audiobook audiobook) {
      this.audiobook = audiobook;
   }

   public final void setAuthor(Author author) {
      this.author = author;
   }
}
