package com.valritor.escapes;

class c_TileButton extends c_Node2d{
	boolean m_isAllYellow;
	public c_TileButton() {
		m_isAllYellow=false;
	}
	/**
	 * All-yellow buttons get grey text on yellow tiles. Otherwise the text is white, the first
	 * tile is red and the rest are yellow.
	 */
	public final void p_updateTileColors(c_LetterTile m_theTile,boolean m_isLeftTile) {
		int[] m_tileColor=bb_std_lang.emptyIntArray;
		int[] m_textColor=bb_std_lang.emptyIntArray;
		if(m_isAllYellow){
			m_textColor=c_UIGraphics.m_COLOR_GREY_64;
			m_tileColor=c_ImageManager.m_COLOR_D_YELLOW;
		}else{
			m_textColor=c_UIGraphics.m_COLOR_WHITE;
			m_tileColor=m_isLeftTile ? c_ImageManager.m_COLOR_D_RED : c_ImageManager.m_COLOR_D_YELLOW;
		}
		m_theTile.p_setColor2(m_tileColor);
		m_theTile.m_letterLabel.p_setColor2(m_textColor);
	}
	public final c_TileButton m_TileButton_new(String m_theString,boolean m_allYellow) {
		super.m_Node2d_new();
		m_isAllYellow=m_allYellow;
		float m_lastTileOffset=0.0f;
		for(int m_i=0;m_i<m_theString.length();m_i=m_i+1){
			// These white colours are temporary. p_updateTileColors sets the real ones below.
			int[] m_color={255,255,255};
			int[] m_borderColor={255,255,255};
			c_LetterTile m_tile=(new c_LetterTile()).m_LetterTile_new(bb_std_lang.slice(m_theString,m_i,m_i+1),m_color,m_borderColor);
			m_tile.p_setAnchorPoint(0.0f,0.0f);
			m_tile.p_setPosition(m_lastTileOffset,0.0f);
			p_addChild(m_tile);
			// Width grows to the right edge of the newest tile. With a tile width of 20, three
			// tiles end at 62.
			p_setSize(m_tile.p_width()+m_lastTileOffset,m_tile.p_height(),false,false);
			// Leaves a 1-unit gap before the next tile.
			m_lastTileOffset+=m_tile.p_width()+1.0f;
			p_updateTileColors(m_tile,m_i==0);
		}
		return this;
	}
	public final c_TileButton m_TileButton_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final void p_updateColors() {
		// The index counts all children. Only child 0 is treated as the left tile, and children
		// that are not tiles are skipped.
		for(int m_i=0;m_i<m_children.p_Size();m_i=m_i+1){
			c_LetterTile m_aTile=bb_std_lang.as(c_LetterTile.class,m_children.p_Get2(m_i));
			if(m_aTile!=null){
				p_updateTileColors(m_aTile,m_i==0);
			}
		}
	}
}
