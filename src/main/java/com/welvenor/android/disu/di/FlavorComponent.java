/*
 * Declares no members, so it exposes exactly what MainComponent declares.
 */
package com.welvenor.android.disu.di;

interface FlavorComponent extends MainComponent {
}
