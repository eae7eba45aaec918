/*
 * Wraps a list of ActivationMethod entries, which is empty by default.
 */
package com.elnetec.data.memory.entity

data class ActivationMethods (
        var methods: List<ActivationMethod> = arrayListOf()
)
