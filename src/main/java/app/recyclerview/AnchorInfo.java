/*
 * Plain mutable record of an anchor's position, coordinate, direction and validity.
 */
package app.recyclerview;

public final class AnchorInfo {
    public int coordinate;
    public boolean layoutFromEnd;
    public int position;
    public boolean valid;
}
