/*
 * Base type whose subclasses each carry a fixed command name string.
 */
package com.elnetec.data.api.request.base

abstract class BaseCommand(val name: String)
