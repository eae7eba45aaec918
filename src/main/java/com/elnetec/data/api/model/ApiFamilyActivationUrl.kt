/*
 * Wraps a single activation URL string, which stays empty until assigned.
 */
package com.elnetec.data.api.model

class ApiFamilyActivationUrl(
  var activation_url: String = ""
)
