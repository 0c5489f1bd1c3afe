/*
 * A link item filled through setters and shown as a card with its title as text and its image
 * thumbnail as picture. It never shows a flag.
 */
package com.welvenor.android.disu.core.model;

public class ExternalUrl extends Content implements SuperContent {
    private long id;
    private String url;
    private String title;
    private Image image;

    public void setId(final long id) {
        this.id = id;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setImage(final Image image) {
        this.image = image;
    }

    public String getUrl() {
        return this.url;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public ItemType getType() {
        return ItemType.EXTERNAL_URL;
    }

    @Override
    public String getText() {
        return title;
    }

    @Override
    public String getImageUrl() {
        // Throws NullPointerException if setImage was never called, since image starts null.
        return image.getThumbnail();
    }

    @Override
    public boolean hasFlag() {
        return false;
    }

    @Override
    public String getFlagText() {
        // With no flag there is no flag text, so this returns null.
        return null;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
