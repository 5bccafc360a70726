/*
 * Keeps an ordered list of levels for each active language, and each level holds a list of puzzle
 * configs. The constructor seeds empty lists, then parses the bundled "puzzles/config.txt" as
 * local data. p_parseConfig decodes a config string and appends its "prod" levels. For non-local
 * configs it also applies "patch" token counts to local levels. Index lookups use the current UI
 * language's list. p_loadPuzzleAsync registers the manager as an async event source;
 * p_UpdateAsyncEvents then loads the pending puzzle and passes it to the active scene.
 */
package com.valritor.escapes;

class c_PuzzleManager implements c_IAsyncEventSource{
	public final void p_parseLevelSet(c_JSONObject t_object,boolean t_isLocal){
		// "levels" is a comma-separated list of ids. Each id names a sibling object with
		// comma-separated "puzzles" and "tokens" lists and an optional "languages" array. Ids with
		// no matching object are skipped without a message.
		String[] t_levels=bb_std_lang.split(t_object.p_GetItem2("levels",""),",");
		if(bb_std_lang.length(t_levels)==0){
			bb_std_lang.print("ERROR: no levels in config file");
			return;
		}
		for(int t_i=0;t_i<bb_std_lang.length(t_levels);t_i=t_i+1){
			String t_idInConfig=t_levels[t_i].trim();
			if(t_object.m_values.p_Contains(t_idInConfig)){
				c_JSONObject t_obj=bb_std_lang.as(c_JSONObject.class,t_object.p_GetItem(t_idInConfig));
				String[] t_puzzles=bb_std_lang.split(t_obj.p_GetItem2("puzzles",""),",");
				String[] t_tokens=bb_std_lang.split(t_obj.p_GetItem2("tokens",""),",");
				if(bb_std_lang.length(t_puzzles)>0){
					c_JSONArray t_languages;
					if(t_obj.m_values.p_Contains("languages")){
						t_languages=bb_std_lang.as(c_JSONArray.class,t_obj.p_GetItem("languages"));
					}else{
						t_languages=null;
					}
					// A separate LevelConfig is built for each active language the "languages"
					// array allows, or for every active language when that key is absent.
					for(int t_j=0;t_j<bb_std_lang.length(c_Config.m_langActive);t_j=t_j+1){
						if(c_Config.m_langActive[t_j]!=0){
							if(t_languages==null || t_languages.p_Contains(bb_director.g_langCodesLong[t_j])){
								c_ArrayList t_levelsArray=m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[t_j]);
								// The level index is the position in that language's list, so a
								// level can have different indices in different languages when
								// some levels are restricted.
								int t_idx=t_levelsArray.p_Size();
								c_ArrayList2 t_puzzleConfigs=(new c_ArrayList2()).m_ArrayList_new();
								c_StringSet t_puzzleIds=(new c_StringSet()).m_StringSet_new();
								for(int t_k=0;t_k<bb_std_lang.length(t_puzzles);t_k=t_k+1){
									c_PuzzleConfig t_config=(new c_PuzzleConfig()).m_PuzzleConfig_new();
									t_config.m_id=t_puzzles[t_k].trim();
									// A duplicate id is only logged, and the puzzle is still
									// added.
									if(t_puzzleIds.p_Contains(t_config.m_id)){
										bb_std_lang.print("ERROR: duplicate puzzle id "+t_config.m_id);
									}else{
										t_puzzleIds.p_Insert(t_config.m_id);
									}
									t_config.m_levelIndex=t_idx;
									t_config.m_puzzleIndex=t_k;
									// Tokens pair with puzzles by position, so a puzzle past the
									// end of the list keeps its default token value. A non-numeric
									// entry makes Integer.parseInt throw NumberFormatException.
									if(t_k<bb_std_lang.length(t_tokens)){
										t_config.m_tokens=Integer.parseInt(t_tokens[t_k].trim());
									}else{
										bb_std_lang.print("ERROR: no tokens for puzzle "+t_config.m_id);
									}
									t_config.m_isLocal=t_isLocal;
									t_puzzleConfigs.p_Add2(t_config);
								}
								t_levelsArray.p_Add(new c_LevelConfig().m_LevelConfig_new(t_puzzleConfigs,t_isLocal,t_idInConfig));
							}
						}
					}
				}
			}
		}
	}
	c_StringMap2 m_levelsByLanguage;
	public final void p_patchLevelsWith(c_JSONObject t_object){
		if(t_object==null){
			return;
		}
		for(int t_i=0;t_i<bb_std_lang.length(c_Config.m_langActive);t_i=t_i+1){
			if(c_Config.m_langActive[t_i]!=0){
				c_IEnumerator t_iter=m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[t_i]).p_ObjectEnumerator();
				while(t_iter.p_HasNext()){
					c_LevelConfig t_levelConfig=t_iter.p_NextObject();
					// Only local levels are patched, each matched by its id in the config. Token
					// entries beyond the level's puzzle count are ignored.
					if(t_levelConfig.m_isLocal){
						if(t_object.m_values.p_Contains(t_levelConfig.m_idInConfig)){
							c_JSONObject t_obj=bb_std_lang.as(c_JSONObject.class,t_object.p_GetItem(t_levelConfig.m_idInConfig));
							if(t_obj==null){
								continue;
							}
							String[] t_tokens=bb_std_lang.split(t_obj.p_GetItem2("tokens",""),",");
							for(int t_j=0;t_j<bb_std_lang.length(t_tokens);t_j=t_j+1){
								if(t_j<t_levelConfig.m_puzzles.p_Size()){
									t_levelConfig.m_puzzles.p_Get2(t_j).m_tokens=Integer.parseInt(t_tokens[t_j].trim());
								}
							}
						}
					}
				}
			}
		}
	}
	public final c_IPuzzleManagerCallback p_callback(){
		// Notifications go to whichever scene is active at the time of the call; when no scene is
		// active, this returns null.
		if(bb_director.g_activeScene!=null){
			return bb_std_lang.as(c_IPuzzleManagerCallback.class,bb_director.g_activeScene);
		}
		return null;
	}
	public final void p_parseConfig(String t_str,boolean t_isLocal){
		if(t_str.length()==0){
			bb_std_lang.print("ERROR: empty config file");
			return;
		}
		// The string is Base64-decoded, then XOR-decoded with the currency manager's SKU prefix as
		// key, then read as UTF-8.
		int[] t_string=c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_str),bb_.g_currencyManager.p_SKUPrefix()));
		String t_content=bb_std_lang.fromChars(t_string);
		c_JSONDataItem t_item=c_JSONData.m_ReadJSON(t_content);
		if(t_item==null){
			bb_std_lang.print("ERROR: cannot parse config file");
			return;
		}
		c_JSONObject t_object=bb_std_lang.as(c_JSONObject.class,t_item);
		if(t_object==null){
			bb_std_lang.print("ERROR: config is not in JSON format");
			return;
		}
		if(t_object.m_values.p_Contains("prod")){
			p_parseLevelSet(bb_std_lang.as(c_JSONObject.class,t_object.p_GetItem("prod")),t_isLocal);
		}else{
			bb_std_lang.print("WARNING: production data is missing in config file");
		}
		if(!t_isLocal && t_object.m_values.p_Contains("patch")){
			p_patchLevelsWith(bb_std_lang.as(c_JSONObject.class,t_object.p_GetItem("patch")));
		}
		if(p_callback()!=null){
			p_callback().p_onLevelsAdded();
		}
	}
	public final c_PuzzleManager m_PuzzleManager_new(){
		m_levelsByLanguage=(new c_StringMap2()).m_StringMap_new();
		for(int t_i=0;t_i<bb_std_lang.length(c_Config.m_langActive);t_i=t_i+1){
			if(c_Config.m_langActive[t_i]!=0){
				String t_langCode=bb_director.g_langCodesLong[t_i];
				m_levelsByLanguage.p_Set2(t_langCode,(new c_ArrayList()).m_ArrayList_new());
			}
		}
		String t_str=bb_app.g_LoadString("puzzles/config.txt");
		p_parseConfig(t_str,true);
		return this;
	}
	public final int p_getLevelCount(){
		c_ArrayList t_levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_levels==null){
			return 0;
		}else{
			return t_levels.p_Size();
		}
	}
	c_PuzzleConfig m_pendingPuzzleConfig;
	public final void p_UpdateAsyncEvents(){
		// The manager unregisters first, so this handler runs once per p_loadPuzzleAsync call.
		// Pending is cleared before the callback, so a load started inside the callback is kept.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(m_pendingPuzzleConfig!=null){
			String t_puzzleFile=m_pendingPuzzleConfig.m_id+".txt";
			c_PuzzleData t_puzzleData=(new c_PuzzleData()).m_PuzzleData_new(m_pendingPuzzleConfig,"puzzles/"+t_puzzleFile);
			m_pendingPuzzleConfig=null;
			if(p_callback()!=null){
				p_callback().p_onPuzzleLoaded(t_puzzleData);
			}
		}
	}
	public final c_ArrayList2 p_getLevelConfig(int t_idx){
		c_ArrayList t_levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_levels==null){
			return null;
		}
		if(t_idx<0 || t_idx>=t_levels.p_Size()){
			bb_std_lang.print("ERROR: there is no level "+String.valueOf(t_idx));
			return null;
		}
		return t_levels.p_Get2(t_idx).m_puzzles;
	}
	public final void p_loadPuzzleAsync(c_PuzzleConfig t_config){
		if(t_config.m_isLocal){
			// Only one load can be pending: a second call before the next async update replaces
			// the first. Non-local configs are ignored.
			m_pendingPuzzleConfig=t_config;
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
	}
	public final int p_getSolvedCount(int t_idx,c_PuzzleData t_data){
		c_ArrayList t_levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_levels==null){
			return 0;
		}
		if(t_idx<0 || t_idx>=t_levels.p_Size()){
			return 0;
		}
		c_LevelConfig t_level=t_levels.p_Get2(t_idx);
		int t_count=0;
		for(int t_i=0;t_i<t_level.m_puzzles.p_Size();t_i=t_i+1){
			c_PuzzleConfig t_puzzleConfig=t_level.m_puzzles.p_Get2(t_i);
			boolean t_solved=false;
			// For the puzzle being played, t_data's live status is used instead of saved progress.
			// E.g. two puzzles saved with status 2, plus the current one whose data status is 2,
			// give 3.
			if(t_data==null || t_puzzleConfig!=t_data.m_puzzleConfig){
				if(c_ProgressManager.m_getPuzzleStatus(t_puzzleConfig.m_id)==2){
					t_solved=true;
				}
			}else{
				if(t_data.m_status==2){
					t_solved=true;
				}
			}
			if(t_solved){
				t_count+=1;
			}
		}
		return t_count;
	}
	public final int p_getPuzzleCount(int t_idx){
		c_ArrayList t_levels=m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if(t_levels==null){
			return 0;
		}
		if(t_idx<0 || t_idx>=t_levels.p_Size()){
			return 0;
		}
		c_LevelConfig t_level=t_levels.p_Get2(t_idx);
		return t_level.m_puzzles.p_Size();
	}
}
