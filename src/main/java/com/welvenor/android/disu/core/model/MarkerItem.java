/*
 * A mutable holder for one marker item. The constructor fills the title, image and action list
 * with empty values, so the getters return non-null until a setter stores null.
 */
package com.welvenor.android.disu.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An item behind a catalogue page marker: a title, an image and the actions offered for it.
 */
public class MarkerItem {

    /**
     * The fields are protected, so subclasses can read and change them without the setters.
     */
    protected long id;
    protected String title;
    protected Image image;
    protected List<MarkerItemAction> markerItemActions;

    public MarkerItem() {
        title = "";
        image = new Image();
        markerItemActions = new ArrayList<>();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Returns the list itself, not a copy; changes made through it change this item.
     */
    public List<MarkerItemAction> getMarkerItemActions() {
        return markerItemActions;
    }

    public void setMarkerItemActions(List<MarkerItemAction> markerItemActions) {
        this.markerItemActions = markerItemActions;
    }
}
