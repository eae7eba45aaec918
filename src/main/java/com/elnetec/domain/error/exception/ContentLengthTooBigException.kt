/*
 * A message-less IOException subclass, told apart from other I/O failures only by its type.
 */
package com.elnetec.domain.error.exception

import java.io.IOException

class ContentLengthTooBigException : IOException()
