/*
 * Identifies a seller by id and holds its name and logo. equals and hashCode use only the id, so
 * sellers with the same id match in sets and maps.
 */
package com.welvenor.android.disu.core.model;

public class Seller {
    private long id;
    private String name;
    private Image logo;

    public Seller(long id, String name, Image logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getLogo() {
        return logo;
    }

    @Override public boolean equals(final Object o) {
        return o instanceof Seller && id == ((Seller) o).getId();
    }

    @Override public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, giving the same
        // result as Long.hashCode.
        return (int) (id ^ (id >>> 32));
    }
}
