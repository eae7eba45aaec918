/*
 * Holds a mutable list of activation methods, empty by default.
 */
package com.elnetec.data.api.model

import java.util.ArrayList

class ApiActivationMethods(
        var methods: ArrayList<ApiActivationMethod> = arrayListOf()
)
