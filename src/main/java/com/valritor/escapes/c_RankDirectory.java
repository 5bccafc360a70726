/*
 * Answers rank and position queries on a bit string, using a two-level directory of precomputed
 * counts of 1 bits.
 */
package com.valritor.escapes;

class c_RankDirectory{
	public final c_RankDirectory m_RankDirectory_new(String t_directory,String t_data,int t_numBits,int t_l1Size,int t_l2Size){
		m_directory=(new c_BitString()).m_BitString_new(t_directory);
		m_data=(new c_BitString()).m_BitString_new(t_data);
		m_l1Size=t_l1Size;
		m_l2Size=t_l2Size;
		m_l1Bits=(int)Math.ceil((float)Math.log((float)(t_numBits))/(float)Math.log(2.0));
		m_l2Bits=(int)Math.ceil((float)Math.log((float)(t_l1Size))/(float)Math.log(2.0));
		m_sectionBits=m_l1Bits+(t_l1Size/t_l2Size-1)*m_l2Bits;
		m_numBits=t_numBits;
		return this;
	}
	public final c_RankDirectory m_RankDirectory_new2(){
		return this;
	}
	public final int p_rank(int t_digit,int t_position){
		if(t_digit==0){
			// Zeros up to t_position are the position count minus the ones, e.g. 2 ones in
			// positions 0–5 give 4 zeros.
			return t_position-p_rank(1,t_position)+1;
		}
		int t_rankL1=0;
		int t_rankL2=0;
		int t_pos=t_position;
		int t_dirStart=0;
		if(t_pos>=m_l1Size){
			// Take l1Size 100, l2Size 25, 1000 bits: l1Bits 10, l2Bits 7, 31-bit sections.
			// Position 130 reads the l1 count from bits 21–30, the l2 count from bits 31–37, and
			// counts data bits 125–130.
			t_dirStart=(t_pos/m_l1Size)*m_sectionBits;
			t_rankL1=m_directory.p_get(t_dirStart-m_l1Bits,m_l1Bits);
			t_pos=t_pos%m_l1Size;
		}
		if(t_pos>=m_l2Size){
			int t_pos2=(t_pos/m_l2Size);
			t_rankL2=m_directory.p_get(t_dirStart+t_pos2*m_l2Bits-m_l2Bits,m_l2Bits);
		}
		t_rankL2+=m_data.p_count(t_position-(t_position%m_l2Size),(t_position%m_l2Size)+1);
		return t_rankL1+t_rankL2;
	}
	c_BitString m_directory;
	c_BitString m_data;
	int m_l1Size;
	int m_l2Size;
	int m_l1Bits;
	int m_l2Bits;
	int m_sectionBits;
	int m_numBits;
	/**
	 * Finds the lowest position whose rank equals t_rank by binary search, which works because
	 * rank never decreases. Returns -1 when no position matches.
	 */
	public final int p_getPos(int t_digit,int t_rank){
		int t_lower=-1;
		int t_upper=m_numBits;
		int t_position=-1;
		while(t_upper-t_lower>1){
			int t_middle=(t_upper+t_lower)/2;
			int t_middleRank=p_rank(t_digit,t_middle);
			if(t_middleRank==t_rank){
				t_upper=t_middle;
				t_position=t_upper;
			}else{
				if(t_middleRank<t_rank){
					t_lower=t_middle;
				}else{
					t_upper=t_middle;
				}
			}
		}
		return t_position;
	}
}
