package com.elnetec.data.api.model
