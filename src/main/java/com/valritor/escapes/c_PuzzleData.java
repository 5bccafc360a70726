package com.valritor.escapes;

/**
 * One puzzle: its words, the letter grid indexed [y][x] with letters resting at the bottom of each
 * column, the order words were placed, and its status. Saved progress has an "o" section for the
 * original layout and a "c" section for the current one.
 */
class c_PuzzleData {

	c_PuzzleConfig m_puzzleConfig = null;
	
	int m_maxRows = 0;
	int m_maxCols = 0;
	int m_status = 0; //1 = unlocked. 2 = solved
	
	c_ArrayList10 m_wordList = (new c_ArrayList10()).m_ArrayList_new(); 
	
	/**
	 * Starts with zero rows. p_cols reads only row 0, so every row must keep the same length.
	 */
	c_LetterData[][] m_grid = new c_LetterData[0][];
	/**
	 * Stays null until p_shuffle runs or a saved section with a positive size is loaded.
	 * p_sectionToJSON and p_fillNextHintLetterPos read it without a null check.
	 */
	c_IntArrayList m_solveOrder=null;

	//clue data
	boolean m_isClueRevealed = false; 
	String m_clue = "";
	
	//the array is referenced by [y][x];
	//[0][0] is the top-left most corner
	//x is a positive number and increases => to the right
	//y is a positive number and increases => to the bottom
	
	public final c_WordData p_getWordData(String word){
		// Only unsolved words match, so a solved word's text gives null. The match is exact and
		// case-sensitive, and p_init5 stores words in upper case.
		for(c_IEnumerator3 iter0 = this.m_wordList.p_ObjectEnumerator();iter0.p_HasNext();) {
			c_WordData wordData =iter0.p_NextObject();
			if(!wordData.m_isSolved){
				if(wordData.m_word.compareTo(word) == 0){
					return wordData;
				}
			}
		}
		return null;
	}
	
	public final int p_rows(){
		return bb_std_lang.length(this.m_grid);
	}
	
	public final int p_cols(){
		// Guards the zero-row grid, where m_grid[0] does not exist.
		return (bb_std_lang.length(this.m_grid) != 0) ? bb_std_lang.length(this.m_grid[0]) : 0;
	}

	public final void p_loadStateFromJSON(c_JSONObject puzzleProgressJson, boolean isOpenSection){
		//"c" for closed state (current)
		//"o" for open state (original)
		//"w_" for wordProgress items, where _ is the index of the word
		//"gw" for gridWidth, "gh" for gridHeight
		String sectionKey = (isOpenSection) ? "o" : "c"; 
		// A missing section becomes an empty object, so "gh" and "gw" read as 0 and nothing below
		// runs.
		c_JSONObject puzzleProgressSection = (puzzleProgressJson.m_values.p_Contains(sectionKey)) ? bb_std_lang.as(c_JSONObject.class,puzzleProgressJson.p_GetItem(sectionKey)) : new c_JSONObject().m_JSONObject_new(); 
				
		int gridHeight = puzzleProgressSection.p_GetItem3("gh", 0);
		int gridWidth = puzzleProgressSection.p_GetItem3("gw", 0);
		
		// With no stored size, the grid, solve order and word progress are all left as they were.
		if (gridHeight > 0 && gridWidth > 0){
			this.m_grid = c_ArrayUtil2.m_createArray(gridHeight, gridWidth);
			
			//read solve order stuff
			this.m_solveOrder = (new c_IntArrayList().m_IntArrayList_new());
			String soText = puzzleProgressSection.p_GetItem2("so", "");
			String[] soStrArray = bb_std_lang.split(soText,",");
			for(int i=0;i<bb_std_lang.length(soStrArray);i++){
				this.m_solveOrder.p_Add9((new c_IntObject().m_IntObject_new(Integer.parseInt(soStrArray[i].trim()))));
			}
			if(!isOpenSection){
				this.m_isClueRevealed = puzzleProgressSection.p_GetItem3("tr",0) == 1;
			}
			
			for(int yPos = 0; yPos< this.p_rows(); yPos++){
				for(int xPos = 0; xPos < this.p_cols(); xPos++){
					// Cell key format: y=3, x=5 gives "c3_5". p_sectionToJSON writes the same
					// format.
					String cKey = "c" + String.valueOf(yPos) + "_" + String.valueOf(xPos);
					
					if(puzzleProgressSection.m_values.p_Contains(cKey)){
						c_JSONObject letterData = bb_std_lang.as(c_JSONObject.class, puzzleProgressSection.p_GetItem(cKey));
						int wordId = letterData.p_GetItem3("w", -1);
						// Out-of-range word or letter indexes are dropped, leaving that cell
						// empty. The letter itself is taken from the word, not from the save.
						if(wordId >= 0 && wordId < this.m_wordList.p_Size()){
							c_WordData wordData = this.m_wordList.p_Get2(wordId);
							int letterId = letterData.p_GetItem3("l", -1);
							
							if(letterId >= 0 && letterId < wordData.m_word.length()){
								String letter = bb_std_lang.slice(wordData.m_word, letterId, letterId+1);
								c_LetterData newLetter = (new c_LetterData().m_LetterData_new(wordId, letterId, letter));
								this.m_grid[yPos][xPos] = newLetter;
							}
						}
						
					}
				}
			}
			
			//all word data was already pre-loaded, just update its status from the saved state
			for(int i=0; i<this.m_wordList.p_Size();i++) {
				c_WordData wordData = this.m_wordList.p_Get2(i);
				// The open section holds no word progress, so loading it resets every word to
				// unsolved with nothing revealed.
				if(isOpenSection){
					wordData.m_revealedLetterCount = 0;
					wordData.m_isSolved = false;
				}else{
					String wKey = "w" + String.valueOf(i);
					if(puzzleProgressSection.m_values.p_Contains(wKey)){
						c_JSONObject wordJson = bb_std_lang.as(c_JSONObject.class,puzzleProgressSection.p_GetItem(wKey));
						wordData.m_revealedLetterCount = wordJson.p_GetItem3("p",0);
					}else{
						// p_sectionToJSON writes a "w<i>" entry only for unsolved words, so a
						// missing entry means solved.
						wordData.m_isSolved = true;
					}
				}
				
			}
		}
	}
	
	public final void p_init5(c_PuzzleConfig puzzleConfig, String puzzleName, String encryptedAndEncoded){
		//maximum grid size; wider screens allow more columns
		this.m_puzzleConfig = puzzleConfig;
		this.m_maxRows = 12;
		this.m_maxCols = 9;
		if((float)bb_app.g_DeviceWidth() /bb_app.g_DeviceHeight() > 0.7f){
			this.m_maxCols = 12;
		}
		
		// Base64, then XOR with the SKU prefix as key, then UTF-8. The steps must run in this
		// order to undo the encoding.
		String puzzleStringAsStr = bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(encryptedAndEncoded), bb_.g_currencyManager.p_SKUPrefix())));
		
		// Read before the words are parsed. p_saveState stores progress only when this is 1.
		this.m_status = c_ProgressManager.m_getPuzzleStatus(this.m_puzzleConfig.m_id);
		
		int clueNumFound = 0;
		
		//a clue line ends its language tag with "]"; the words follow on the next line
		String[] lineArray = bb_std_lang.split(puzzleStringAsStr,"\n");
		// Only the first clue line matching the UI language is used. If none matches, the word
		// list stays empty and m_clue stays "".
		for(int lineNum = 0; lineNum<bb_std_lang.length(lineArray); lineNum++){
			String line = lineArray[lineNum].trim();
			if(line.length()==0){
				continue;
			}
			// The first non-empty line after the matching clue must be the word list. Another
			// tagged line there means this language has no words, and init stops.
			if(clueNumFound != 0){
				//has been found
				int invalidPos = line.indexOf("]");
				if(invalidPos != -1){
					bb_std_lang.print("ERROR in " + puzzleName + ": no words for this language");
					return;
				}else{
					String[] wordArray = bb_std_lang.split(line,",");
					int curId = 0;
					int longestWordLen = 0;
					for(String wordRaw : wordArray){
						String cWord = wordRaw.trim().toUpperCase();
						if(cWord.length() ==0){
							continue;
						}
						//check if word already exists
						if (this.p_getWordData(cWord) != null) {
							bb_std_lang.print("==>> ERROR: duplicate word " + cWord);
						}
						longestWordLen = (cWord.length() > longestWordLen) ? cWord.length() : longestWordLen;
						//id is index in--can't be changed after init
						c_WordData wd = new c_WordData().m_WordData_new(curId, this.m_puzzleConfig.m_id, cWord);
						this.m_wordList.p_Add8(wd);
						curId++;
					}
					// Lets a column hold the longest word.
					this.m_maxRows = bb_math.g_Max(this.m_maxRows, longestWordLen);
					
					// Saved progress is applied only after the word list exists, since it refers
					// to words by index.
					c_JSONObject pDataJson = c_ProgressManager.m_getPuzzleProgressData(this.m_puzzleConfig.m_id);
					if(pDataJson != null){
						this.p_loadStateFromJSON(pDataJson, false);
					}
					// Any lines after the word list are ignored.
					return;
				}
			}
			int clueTagPos = line.indexOf("]", 0);
			int clueLangPos = clueTagPos -1;
			if(clueTagPos >= 0){
				// Only the single character just before the first "]" is compared, lowercased,
				// with the UI language code.
				String clueTagLang = bb_std_lang.slice(line, clueLangPos, clueTagPos);
				if(clueTagLang.toLowerCase().compareTo(bb_director.g_uiLanguageCode(true))==0){
					this.m_clue = bb_std_lang.slice(line, clueTagPos + 1).trim();
					clueNumFound = 1;
				}
			}
		}
	}
	
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig puzzleConfig, String puzzleName) {
		// The encoded puzzle text is loaded as an app resource named puzzleName.
		this.p_init5(puzzleConfig,puzzleName,bb_app.g_LoadString(puzzleName));
		return this;
	}
	
	public final c_PuzzleData m_PuzzleData_new2(c_PuzzleConfig puzzleConfig, String puzzleName, String data){
		this.p_init5(puzzleConfig,puzzleName,data);
		return this;
	}
		
	/**
	 * An empty word list counts as solved. Status 2 is kept until p_clearSolvedStatus.
	 */
	public final boolean p_isSolved() {
		if(this.m_status == 2){
			//already marked as solved
			return true;
		}
		for(int i=0; i<this.m_wordList.p_Size();i++) {
			c_WordData wordData = this.m_wordList.p_Get2(i);
			if(!wordData.m_isSolved){
				return false;
			}
		}
		this.m_status = 2; //remember the solved status
		return true;
	}
	
	public final c_JSONObject p_sectionToJSON(boolean isOpen){
		c_JSONObject retVal = new c_JSONObject().m_JSONObject_new();
		
		//width and height
		retVal.p_AddPrim2("gw",p_cols());
		retVal.p_AddPrim2("gh",p_rows());

		//solve order
		String solveOrderStr = "";
		// Comma-joined word ids, e.g. "3,0,2".
		for(int i=0;i<this.m_solveOrder.p_Size();i++){
			if(solveOrderStr.length() >0){
				solveOrderStr = solveOrderStr + ",";
			}
			solveOrderStr = solveOrderStr + this.m_solveOrder.p_Get2(i).p_ToString();
		}
		retVal.p_AddPrim4("so", solveOrderStr);
		
		//letter data
		for(int yPos=0; yPos<this.p_rows(); yPos++){
			for(int xPos=0; xPos<this.p_cols(); xPos++){
				if(this.m_grid[yPos][xPos] != null){
					c_JSONObject letterCDataToJson = new c_JSONObject().m_JSONObject_new();
					letterCDataToJson.p_AddPrim2("w",this.m_grid[yPos][xPos].m_wordIndex);
					letterCDataToJson.p_AddPrim2("l",this.m_grid[yPos][xPos].m_letterIndex);
					
					String letterKey = "c" + String.valueOf(yPos) + "_" + String.valueOf(xPos); 
					retVal.p_AddItem(letterKey, letterCDataToJson);
				}
			}
		}
		
		
		//words and progress data
		if(!isOpen){
			// The open section stores no word progress and no "tr", so loading it always resets
			// them.
			for(int i=0; i<this.m_wordList.p_Size();i++){
				c_WordData wordData = this.m_wordList.p_Get2(i);
				if(!wordData.m_isSolved){
					c_JSONObject wordToJson = new c_JSONObject().m_JSONObject_new();
					wordToJson.p_AddPrim2("p", wordData.m_revealedLetterCount);
					retVal.p_AddItem("w" + String.valueOf(i), wordToJson);
				}
			}
			
			if(this.m_isClueRevealed == true){
				retVal.p_AddPrim2("tr", 1);
			}
		}
		
		return retVal;
	}
	
	public final void p_saveState(boolean isCommittingToDisk, boolean isOpenSaved) {
		// A solved puzzle stores no grid. A locked one (status 0) stores nothing.
		if(this.p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(this.m_puzzleConfig.m_id);
		}else{
			if(this.m_status == 1){
				//only save data if it is actually unlocked
				c_ProgressManager.m_unlockPuzzle(this.m_puzzleConfig.m_id);
				
				// Skips puzzles that were never shuffled or loaded.
				if(this.p_rows() > 0){
					c_JSONObject pDataJson = c_ProgressManager.m_getPuzzleProgressData(this.m_puzzleConfig.m_id);
					if(pDataJson == null){
						pDataJson = new c_JSONObject().m_JSONObject_new();
						pDataJson.p_AddItem("o", p_sectionToJSON(true));
						pDataJson.p_AddItem("c", p_sectionToJSON(false));
					}else{
						// "o" is written only on the first save or when asked, so later saves keep
						// the original layout that p_restart returns to.
						if(isOpenSaved){
							pDataJson.p_AddItem("o", p_sectionToJSON(true));
						}
						pDataJson.p_AddItem("c", p_sectionToJSON(false));
					}
					c_ProgressManager.m_setPuzzleProgressData(this.m_puzzleConfig.m_id, pDataJson);
				}
			}
		}
		// The disk commit runs in every branch when requested.
		if(isCommittingToDisk){
			c_ProgressManager.m_saveData();
		}
		
	}
	
	public final void p_clearSolvedStatus(){
		if(this.m_status == 2){
			this.m_status = 1;
		}
		
		for(int i=0; i<this.m_wordList.p_Size();i++) {
			c_WordData wordData = this.m_wordList.p_Get2(i);
			wordData.p_clearSolvedStatus();
		}
	}
	
	/**
	 * Assumes letters sit at the bottom of the column. Counts non-null cells, returns 0 for a
	 * column outside the grid, and only logs gaps.
	 */
	public final int p_getLetterCountInCol(int colNum){
		int retVal = 0;
		for(int yPos =0; yPos<bb_std_lang.length(this.m_grid);yPos++){
			if(colNum >= bb_std_lang.length(this.m_grid[yPos])){
				bb_std_lang.print("ERROR: counting outside grid width");
				return 0;
			}
			if(this.m_grid[yPos][colNum] == null){
				if(retVal > 0){
					bb_std_lang.print("ERROR: gaps in col " + String.valueOf(colNum));
				}
			}else{
				retVal +=1;
			}
		}
		
		return retVal;
	}
	
	public final void p_addColumnsToGrid(int numCols, boolean pushRight){
		// Needs at least one row, because it reads m_grid[0].
		c_LetterData[][] newArray = c_ArrayUtil2.m_createArray(bb_std_lang.length(this.m_grid), bb_std_lang.length(this.m_grid[0]) + numCols);
		// pushRight shifts old cells right, leaving the new empty columns on the left. Example: 3
		// columns plus 1 pushed right moves column 0 to column 1.
		int extraOffset = pushRight ? numCols : 0;
		
		for(int yPos=0; yPos < bb_std_lang.length(this.m_grid); yPos++){
			for(int xPos=0; xPos< bb_std_lang.length(this.m_grid[yPos]); xPos++){
				newArray[yPos][xPos + extraOffset] = this.m_grid[yPos][xPos];
				
			}
		}
		
		this.m_grid = newArray;
	}
	
	public final void p_addRowsToGrid(int numRows, boolean pushDown){
		c_LetterData[][] newArray = c_ArrayUtil2.m_createArray(bb_std_lang.length(this.m_grid) + numRows, bb_std_lang.length(this.m_grid[0]));
		// pushDown leaves the new empty rows on top.
		int extraOffset = pushDown ? numRows : 0;
		
		for(int yPos=0; yPos< bb_std_lang.length(this.m_grid); yPos++){
			for(int xPos=0; xPos< bb_std_lang.length(this.m_grid[yPos]); xPos++){
				newArray[yPos + extraOffset][xPos] = this.m_grid[yPos][xPos];
				
			}
		}
		
		this.m_grid = newArray;
		
	}

	public final void p_pushLettersUp(c_PointInt letterPos){
		//moves the letters above the position up by one row, freeing the position
		if (this.m_grid[0][letterPos.m_x] != null){
			//add new row to top
			this.p_addRowsToGrid(1, true);
			// The old content moved down one row, so the caller's point is updated to follow the
			// same cell.
			letterPos.m_y += 1;
		}
		// Row 0 is free here, so nothing is overwritten. Cells 1..y move up by one.
		for(int yPos = 0; yPos < letterPos.m_y; yPos++){
			this.m_grid[yPos][letterPos.m_x] = this.m_grid[yPos +1][letterPos.m_x];
		}
		this.m_grid[letterPos.m_y][letterPos.m_x] = null;
		
	}
	
	public final void p_shuffle() {
		// Only unsolved words are placed and listed. The grid is replaced only when the first
		// unsolved word is placed, so with none it stays as it was.
		this.m_solveOrder = (new c_IntArrayList().m_IntArrayList_new());
		
		c_ArrayList10 tempWordList = (new c_ArrayList10().m_ArrayList_new());
		tempWordList.p_AddAll(this.m_wordList);
		
		//how likely to place the word starting from its last letter; grows with the level
		float pickFromEndProb = bb_math.g_Clamp2(this.m_puzzleConfig.m_levelIndex * 0.05f + 0.25f, 0.25f, 0.6f);
		
		boolean isFirstWord = true;
		boolean isWordAColumn = false;
		while(tempWordList.p_Size() > 0){
			//pick a word
			c_WordData wordData = tempWordList.p_RemoveAt((int)bb_random.g_Rnd3(tempWordList.p_Size()));
			if(!wordData.m_isSolved){
				this.m_solveOrder.p_Add9((new c_IntObject().m_IntObject_new(wordData.m_id)));
			}else{
				continue;
			}
			
			//alternate rows and columns; a word that doesn't fit in a row goes into a column
			boolean fitsInRow = wordData.m_word.length() <= this.m_maxCols && this.p_rows() < this.m_maxRows;
			// The first word goes in a column only if it can't fit in a row. After a row always
			// comes a column. After a column comes a row if the word fits, else another column.
			if(isFirstWord){
				isWordAColumn = !fitsInRow;
			}else{
				isWordAColumn = !(isWordAColumn && fitsInRow);
			}
			
			//find good location for word
			c_PointInt curLoc = null;
			
			if(isWordAColumn){
		    	if (isFirstWord){
					// One column as tall as the word. Each letter enters at the bottom cell and
					// pushes earlier letters up.
					this.m_grid = c_ArrayUtil2.m_createArray(wordData.m_word.length(), 1);
					curLoc = (new c_PointInt().m_PointInt_new2(0, bb_std_lang.length(this.m_grid)-1)); 
		    	}else{
					c_IntArrayList candidateColPosList = (new c_IntArrayList().m_IntArrayList_new());
					//candidate columns alternate between the outer edges towards the center
					int leftColNum = 0;
					// Candidate order for 5 columns is [0,4,1,3,2]. RemoveLast then tries 2, 3, 1,
					// 4, 0.
					while(true){
						int rightColNum= this.p_cols() -1 - leftColNum;
						if(leftColNum <= rightColNum){
							candidateColPosList.p_Add9((new c_IntObject()).m_IntObject_new(leftColNum));
							if(leftColNum < rightColNum){
								candidateColPosList.p_AddInt(rightColNum);
							}
						}else{
							break;
						}
						
						leftColNum +=1;
					}
					
					//scan starting from the center columns
					while(candidateColPosList.p_Size() >0){
						int newColNum = candidateColPosList.p_RemoveLast().p_ToInt();
						int colRows = this.p_getLetterCountInCol(newColNum);
						
						//no point in checking lower rows if too many letters already
						if(wordData.m_word.length()  + colRows <= this.m_maxRows){
							//yes, word will fit in this column; pick a random spot among its letters
							int newRowNum = (int)(this.p_rows() - colRows + bb_random.g_Rnd3(colRows));
							
							// The start row lies among the column's existing letters. Inserting
							// there pushes the letters above upward, so no gap forms.
							curLoc = (new c_PointInt()).m_PointInt_new2(newColNum, newRowNum);
							break;
						}
					}
					
					//if no spot found add a new column on a random side
					if(curLoc == null){
						// Pushed right means the new empty column is column 0. Otherwise it is the
						// last column.
						boolean isPushedRight = bb_random.g_Rnd() < 0.5f; 
						this.p_addColumnsToGrid(1, isPushedRight);
						int emptyColNum = 0;
						if(!isPushedRight){
							emptyColNum = this.p_cols()-1;
						}
						curLoc = (new c_PointInt()).m_PointInt_new2(emptyColNum, this.p_rows()-1);	
					}
		    	}
			}else if(isFirstWord){
				this.m_grid = c_ArrayUtil2.m_createArray(1, wordData.m_word.length());
				curLoc = (new c_PointInt().m_PointInt_new2(0,0));
			}else{
				//find a random spot that has letters in every column below the whole word
				if(wordData.m_word.length() <= p_cols()){
					// A start column and row are valid only if every column under the word has a
					// letter at that row. Insertion then pushes those letters up without leaving
					// gaps.
					c_IntArrayList candidateColPosList = (new c_IntArrayList().m_IntArrayList_new());
										
					for(int colId = 0; colId <= p_cols()- wordData.m_word.length(); colId+=1){
						candidateColPosList.p_Add9((new c_IntObject()).m_IntObject_new(colId));
					}
					while(candidateColPosList.p_Size() > 0){
						int newXPos = candidateColPosList.p_RemoveAt((int) bb_random.g_Rnd3(candidateColPosList.p_Size())).p_ToInt();
						
						c_IntArrayList candidateRowList = (new c_IntArrayList().m_IntArrayList_new());
						
						int startingUpHeightNum = p_rows() - this.p_getLetterCountInCol(newXPos);
						for(int rowNum = startingUpHeightNum; rowNum <= p_rows() - 2; rowNum++){ //-2: otherwise could have picked the lowest row
							candidateRowList.p_Add9((new c_IntObject().m_IntObject_new(rowNum)));
						}
						scanRows:while((candidateRowList.p_Size() > 0)){
							int newRowNum = candidateRowList.p_RemoveAt((int)bb_random.g_Rnd3(candidateRowList.p_Size())).p_ToInt();
							
							for(int colNum=newXPos+1; colNum < newXPos + wordData.m_word.length(); colNum++){
								if(this.p_getLetterCountInCol(colNum) < p_rows() - newRowNum){
									continue scanRows;
								}
							}
							
							curLoc = (new c_PointInt().m_PointInt_new2(newXPos, newRowNum));
							break;
						}
						if(curLoc != null){
							break;
						}
					}
				}
				
				//otherwise widen the grid if needed and place the word in the bottom row
				if(curLoc == null){
					int rightColAdded = 0;
					// New columns alternate right, left, right...
					while(this.p_cols() < wordData.m_word.length()){
						this.p_addColumnsToGrid(1, rightColAdded==1); 
						rightColAdded = (rightColAdded + 1) % 2;
					}
					// The +1 lets the word end in the last column. The bottom row is filled in
					// every column spanned, so the letters there are pushed up.
					curLoc = (new c_PointInt()).m_PointInt_new2((int)bb_random.g_Rnd3(this.p_cols() - wordData.m_word.length() +1) ,this.p_rows() -1); //pick random spot in the bottom row
				}
			}
			
			int letterIndex = 0;
			int increment = 1;
			
			//odds of picking from the opposite end of the word
			if(bb_random.g_Rnd() <= pickFromEndProb){
				// Taken with probability pickFromEndProb: 0.25 at level index 0, 0.40 at 3, capped
				// at 0.6 from 7 on. The word then reads right-to-left or bottom-to-top in the
				// grid.
				letterIndex = wordData.m_word.length()-1;
				increment = -1;
			}
			
			//column words stay in place and push earlier letters up
			int xDir = isWordAColumn ? 0 : 1;
			// Column words keep the same cell (xDir 0). Each new letter pushes the previous ones
			// up.
			while(letterIndex >=0 && letterIndex < wordData.m_word.length()){
				//create a letter
				c_LetterData letterData = (new c_LetterData().m_LetterData_new(wordData.m_id, letterIndex, bb_std_lang.slice(wordData.m_word,letterIndex, letterIndex+1)));
				//add letter to grid
				//if there is another letter there, make room first
				if(this.m_grid[curLoc.m_y][curLoc.m_x] != null){
					// May add a row and move curLoc down to match.
					this.p_pushLettersUp(curLoc);
				}
				this.m_grid[curLoc.m_y][curLoc.m_x] = letterData;
				//increment point
				letterIndex += increment;
				curLoc.m_x = curLoc.m_x + xDir;
			}
			
			isFirstWord = false;
		}
		
	}

	public final c_PointInt p_getHintLetterPos(c_WordData wordData){
		//given a word, return the grid position of its next letter to reveal
		c_PointInt[] existingLettersArray = new c_PointInt[wordData.m_word.length()];
		
		//scan and set existing letters
		for(int yPos=0; yPos < this.p_rows(); yPos++){
			// Indexes by m_letterIndex. The grid must hold only indexes below the word length,
			// which shuffle and load guarantee.
			for(int xPos=0; xPos < this.p_cols(); xPos++){
				c_LetterData letterData = this.m_grid[yPos][xPos];
				if(letterData != null){
					if(letterData.m_wordIndex ==  wordData.m_id){
						//corresponds to this word
						existingLettersArray[letterData.m_letterIndex] = new c_PointInt().m_PointInt_new2(xPos, yPos);
					}
				}
			}
		}
		
		//check that the letters form one straight line without gaps
		c_PointInt firstDiff = new c_PointInt().m_PointInt_new();
		// firstDiff holds the step from letter 0 to 1. Every later step must equal it.
		c_PointInt curDiff = new c_PointInt().m_PointInt_new();
		boolean isValid = true;
		for(int letterId=0; letterId < bb_std_lang.length(existingLettersArray);letterId++){
			c_PointInt curLetterLoc = existingLettersArray[letterId];
			if(curLetterLoc == null){
				isValid = false;
				break;
			}
			
			if(letterId <= 0){
				//no "diff" to be calculated yet
				continue;
			}else{
				curDiff.m_x = existingLettersArray[letterId].m_x - existingLettersArray[letterId - 1].m_x;
				curDiff.m_y = existingLettersArray[letterId].m_y - existingLettersArray[letterId -1].m_y;
				if(bb_math.g_Abs(curDiff.m_x) +bb_math.g_Abs(curDiff.m_y) > 1){
					//can only be a difference of 1 if vertical and horizontal. no diagonals allowed for words
					isValid = false;
					break;
				}
				
				if(letterId <=1){
					//no comparison before. still in first calculated difference
					firstDiff.m_x = curDiff.m_x;
					firstDiff.m_y = curDiff.m_y;
					continue;
				}else if ((curDiff.m_x != firstDiff.m_x) || (curDiff.m_y != firstDiff.m_y)){
					//H V pattern not the same
					isValid = false;
					break;
				}
			}
		}
		
		if(isValid){
			// The caller must ensure m_revealedLetterCount is below the word length, or this
			// indexes past the array.
			return existingLettersArray[wordData.m_revealedLetterCount];
		}
		
		//otherwise scan the grid for the word spelled out in a straight line
		int[][] directionsToCheck = new int[][]{new int[]{0,1} ,new int[]{0,-1} ,new int[]{1,0} , new int[]{-1,0}}; 
		
		// Fallback for when the word's own letters are scattered: find the word spelled by any
		// letters in a straight line. The pairs are {dy,dx}.
		for(int yPos = 0; yPos < this.p_rows(); yPos++){
			for(int xPos = 0; xPos < this.p_cols(); xPos++){
				if(this.m_grid[yPos][xPos] != null){
					if(this.m_grid[yPos][xPos].m_letter.compareTo(bb_std_lang.slice(wordData.m_word,0, 1)) ==0){
						for (int dirIndex =0; dirIndex <bb_std_lang.length(directionsToCheck); dirIndex++){
							//check if possible direction
							boolean isMatch = true;
							for(int i = 1; i< wordData.m_word.length(); i++){
								int[] pointDelta = directionsToCheck[dirIndex];
								int newYPos = yPos + (pointDelta[0] * i);
								int newXPos = xPos + (pointDelta[1] * i);
								if(newYPos < 0 || newXPos < 0 || newYPos >= this.p_rows() || newXPos >= this.p_cols()){
									isMatch = false;
									break; //go to next direction
								}
								//check if this.m_grid letter matches
								
								if(this.m_grid[newYPos][newXPos] == null || this.m_grid[newYPos][newXPos].m_letter.compareTo(bb_std_lang.slice(wordData.m_word,i, i+1))!=0){
									isMatch = false;
									break; //==>> go to next direction
								}
							}
							if(isMatch){
								// Steps m_revealedLetterCount cells along the matching direction.
								int nextPosY = yPos + (wordData.m_revealedLetterCount * directionsToCheck[dirIndex][0]);
								int nextPosX = xPos + (wordData.m_revealedLetterCount * directionsToCheck[dirIndex][1]);
								return new c_PointInt().m_PointInt_new2(nextPosX, nextPosY);
							}
							
						}
						
					}

				}
			}	
		}
		
		return null;
	}
	
	public final int p_fillNextHintLetterPos(c_PointInt returnedPoint){ //pass by reference the int pointer
		//returns 1 if a hint position was found, 2 if the next word is already fully revealed, 0 otherwise

		for(int solveOrderIndex = this.m_solveOrder.p_Size()-1; solveOrderIndex >= 0; solveOrderIndex--){
			// Walks from the most recently placed word backwards.
			int solveOrderId = this.m_solveOrder.p_GetInt(solveOrderIndex); //wordId
			if(solveOrderId >= 0 && solveOrderId < this.m_wordList.p_Size()){
				c_WordData wordData = this.m_wordList.p_Get2(solveOrderId);
				if(!wordData.m_isSolved){
					// Stops at the first unsolved, fully revealed word without checking the
					// others. The point is written only when 1 is returned.
					if(wordData.m_revealedLetterCount >= wordData.m_word.length()){
						return 2;
					}
					c_PointInt hintPos = this.p_getHintLetterPos(wordData);
					if(hintPos != null){
						returnedPoint.m_x = hintPos.m_x;
						returnedPoint.m_y = hintPos.m_y;
						return 1;	
					}
				}
			}
		}
		
		return 0;
	}
	
	public final void p_increaseRevealCount(int wordId){
		c_WordData wordData = this.m_wordList.p_Get2(wordId);
		if(wordData != null){
			// Never exceeds the word length.
			wordData.m_revealedLetterCount = bb_math.g_Clamp(wordData.m_revealedLetterCount+1,0, wordData.m_word.length());
		}
	}
	
	public final void p_resetAllRevealedLetters(){
		for(int i=0; i < this.m_wordList.p_Size();i++){
			c_WordData wordData = this.m_wordList.p_Get2(i);
			wordData.m_revealedLetterCount = 0; 
		}
	}
	
	public final void p_padGridTo(int finalRows, int finalCols) {
		int curRows = this.p_rows();
		int curCols= this.p_cols();
		
		// New rows go on top so letters stay bottom-aligned. The grid never shrinks.
		if(curRows < finalRows){
			//add new rows at the top
			this.m_grid = (c_LetterData[][])bb_std_lang.resize(this.m_grid, finalRows, c_LetterData[].class);
			
			// Runs downward so no row is overwritten before it moves. Example: 3 to 5 rows moves
			// row 2 to 4, then 1 to 3, then 0 to 2.
			for(int rowId = curRows-1; rowId >=0 ; rowId--){
				this.m_grid[rowId + finalRows - curRows] = this.m_grid[rowId];
				this.m_grid[rowId] = new c_LetterData[curCols];
			}
			// Rows that no moved row reached, when the grid more than doubles.
			for(int rowId = curRows; rowId < finalRows - curRows; rowId++){
				this.m_grid[rowId] = new c_LetterData[curCols];
			}
		}
		if(curCols < finalCols){
			//add space to columns and center horizontally
			int centerOffset = (finalCols - curCols) - ((finalCols-curCols)/2);
			
			// An odd spare column goes left. Example: 5 to 8 gives an offset of 2, so 2 columns on
			// the left and 1 on the right.
			for(int rowId = 0; rowId < p_rows(); rowId++){
				this.m_grid[rowId] = (c_LetterData[])bb_std_lang.resize(this.m_grid[rowId], finalCols, c_LetterData.class);

				// Runs right to left so no cell is overwritten before it moves.
				for(int colId = curCols-1; colId >= 0; colId-=1 ){
					this.m_grid[rowId][colId + centerOffset] = this.m_grid[rowId][colId];
					this.m_grid[rowId][colId] = null;  
				}
			}
			
		}
	}
	
	public final int p_getSolvedCount2(){
		int countSolved = 0;
		for(int i=0; i<this.m_wordList.p_Size();i++) {
			c_WordData wordData = this.m_wordList.p_Get2(i);
			if(wordData.m_isSolved){
				countSolved+=1;
			}
		}
		return countSolved;
	}
	
	public final void p_markAsSolved(c_WordData wordData){
		//mark as solved
		this.m_solveOrder.p_RemoveInt(wordData.m_id);
		// Solved words are then skipped by hints, saves and p_shuffle.
		wordData.m_isSolved = true;
	}

	public final void p_restart(){
		//restore open state first
		c_JSONObject puzzleProgressJson = c_ProgressManager.m_getPuzzleProgressData(this.m_puzzleConfig.m_id);
		if(puzzleProgressJson != null){
			this.p_loadStateFromJSON(puzzleProgressJson,true);
		}
		
		// Reshuffles only when there is no saved data or the open section has no grid.
		if(puzzleProgressJson == null || this.p_rows()==0){
			this.p_clearSolvedStatus();
			this.p_shuffle();
		}
	}
	
	public final c_PuzzleData m_PuzzleData_new3(){
		return this;
	}
		
}
