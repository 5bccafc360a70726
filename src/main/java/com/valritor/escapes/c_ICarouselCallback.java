/*
 * Receives the tapped tile's id, its tab node and coordinates.
 */
package com.valritor.escapes;

interface c_ICarouselCallback{
	public void p_onCarouselTileTap(int t_tileID,c_Node2d t_tabNode,float t_tileX,float t_tileY);
}
