/*
 * Abstract paged result with position, totals, this page's items and an optional next link.
 */
package com.elnetec.data.memory.entity

public abstract class Page<T> {
    public var page: Int = 0;
    public var totalPages: Int = 0;
    public var totalItems: Int = 0;
    public var items: List<T> = ArrayList();
    public var linkNext: String? = null;
}
