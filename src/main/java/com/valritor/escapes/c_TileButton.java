/*
 * Builds a row of letter tiles, one per character of a string, placed left to right with a 1-unit
 * gap. The tiles are coloured in one of two schemes: all yellow with grey text, or a red first
 * tile with yellow tiles after it and white text. p_updateColors applies the scheme again over the
 * children and treats child index 0 as the first tile. An empty string gives a node with no tiles.
 */
package com.valritor.escapes;

class c_TileButton extends c_Node2d{
	boolean m_isAllYellow;
	public c_TileButton() {
		m_isAllYellow=false;
	}
	public final void p_updateTileColors(c_LetterTile t_theTile,boolean t_isLeftTile) {
		int[] t_tileColor=bb_std_lang.emptyIntArray;
		int[] t_textColor=bb_std_lang.emptyIntArray;
		if(m_isAllYellow){
			t_textColor=c_UIGraphics.m_COLOR_GREY_64;
			t_tileColor=c_ImageManager.m_COLOR_D_YELLOW;
		}else{
			t_textColor=c_UIGraphics.m_COLOR_WHITE;
			t_tileColor=t_isLeftTile ? c_ImageManager.m_COLOR_D_RED : c_ImageManager.m_COLOR_D_YELLOW;
		}
		t_theTile.p_setColor2(t_tileColor);
		t_theTile.m_letterLabel.p_setColor2(t_textColor);
	}
	public final c_TileButton m_TileButton_new(String t_theString,boolean t_allYellow) {
		super.m_Node2d_new();
		m_isAllYellow=t_allYellow;
		float t_lastTileOffset=0.0f;
		for(int t_i=0;t_i<t_theString.length();t_i=t_i+1){
			// These white colours are placeholders; p_updateTileColors replaces them once the tile
			// is added.
			int[] t_color={255,255,255};
			int[] t_borderColor={255,255,255};
			c_LetterTile t_tile=(new c_LetterTile()).m_LetterTile_new(bb_std_lang.slice(t_theString,t_i,t_i+1),t_color,t_borderColor);
			t_tile.p_setAnchorPoint(0.0f,0.0f);
			t_tile.p_setPosition(t_lastTileOffset,0.0f);
			p_addChild(t_tile);
			// Grows the size to cover the newest tile. For example, with tiles 20 wide, the second
			// tile sits at offset 21, so the width becomes 41.
			p_setSize(t_tile.p_width()+t_lastTileOffset,t_tile.p_height(),false,false);
			t_lastTileOffset+=t_tile.p_width()+1.0f;
			p_updateTileColors(t_tile,t_i==0);
		}
		return this;
	}
	public final c_TileButton m_TileButton_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final void p_updateColors() {
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			// Children that are not letter tiles are skipped, but they still use up an index, so
			// the red tile is only correct if child 0 is a tile.
			c_LetterTile t_aTile=bb_std_lang.as(c_LetterTile.class,m_children.p_Get2(t_i));
			if(t_aTile!=null){
				p_updateTileColors(t_aTile,t_i==0);
			}
		}
	}
}
