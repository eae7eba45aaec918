/*
 * A mutable wrapper around ContentLang entries that starts as an empty ArrayList.
 */
package com.elnetec.data.memory.entity

class ContentLangs( var langs: MutableList<ContentLang> = ArrayList())
