/*
 * Marks the rows that buildGridItems puts in the album grid, each giving its type through Typed.
 */
package app.media.album;

import app.list.item.Typed;

public interface AlbumRow extends Typed {
}
