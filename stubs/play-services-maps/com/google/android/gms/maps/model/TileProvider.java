// Stand-in for Google Maps SDK (play-services-maps), which the registry does not serve:
// gives the image tiles of an overlay.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
