/*
 * Base for registration bodies that carry a type string. Android lint limits that string to the
 * four RegistrationType constants.
 */
package com.welvenor.android.disu.repository.model;

import android.support.annotation.StringDef;

public class RegistrationBodyBase {

  @RegistrationType
  private final String type;

  /**
   * Package-private, so only classes in this package can construct one. Each subclass shown passes
   * its own fixed type.
   */
  RegistrationBodyBase(@RegistrationType String type) {
    this.type = type;
  }

  @RegistrationType
  public String getType() {
    return type;
  }

  /**
   * Lint only checks the annotated parameters and return values. At runtime the type field holds
   * whatever string it was given.
   */
  @StringDef({
      RegistrationType.STANDARD,
      RegistrationType.FACEBOOK,
      RegistrationType.GOOGLE,
      RegistrationType.NJUSKALO
  })
  public @interface RegistrationType {
    String STANDARD = "standard";
    String FACEBOOK = "facebook";
    String GOOGLE = "google";
    String NJUSKALO = "njuskalo";
  }
}
