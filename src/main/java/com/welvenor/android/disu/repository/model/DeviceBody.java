/*
 * Device record that Gson writes with its id, active flag and test-device flag under the names id,
 * active and test_device. The values are set only through the constructor, since there are no
 * setters.
 */
package com.welvenor.android.disu.repository.model;

import com.google.gson.annotations.SerializedName;

public class DeviceBody {

    @SerializedName("id")
    String id;
    @SerializedName("active")
    boolean active;
    @SerializedName("test_device")
    boolean testDevice;

    public DeviceBody(String id, boolean active, boolean testDevice) {
        this.id = id;
        this.active = active;
        this.testDevice = testDevice;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isTestDevice() {
        return testDevice;
    }
}
