/*
 * Declares an empty final class with no fields or methods.
 */
package com.elnetec;

public final class EmptyHolderEight  {
}
