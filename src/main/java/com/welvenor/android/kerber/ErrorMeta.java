/*
 * Jackson target for an error's meta object, reading only the per-field validation messages.
 */
package com.welvenor.android.kerber;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
class ErrorMeta {

    @JsonProperty("formElementValidationMessages")
    private Map<String, String> errorFields;

    ErrorMeta() {
    }

    /**
     * Null when the meta has no formElementValidationMessages key.
     */
    Map<String, String> getErrorFields() {
        return errorFields;
    }

}
