/*
 * Holds a meta object that Jackson reads: a new-user flag, a RegistrationStatus value and a nested
 * TokenResource. Unknown keys are skipped.
 */
package com.welvenor.android.disu.services.resource.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.welvenor.android.disu.core.model.RegistrationStatus;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationMetaResource {

  @JsonProperty("new_user")
  public boolean newUser;

  @JsonProperty("registration_status")
  public RegistrationStatus registrationStatus;

  @JsonProperty("tokens")
  public TokenResource tokenResource;
}
