/*
 * A Gson TypeToken subclass that captures ArrayList<HashMap<String, String>>, so Gson can
 * deserialize a JSON array of string-to-string objects into that list type.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import com.google.gson.reflect.TypeToken;

import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.PlanetFragment;

import java.util.ArrayList;
import java.util.HashMap;

class PageListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>>{

final PlanetFragment planetFragment ;
	
	PageListTypeToken(
			PlanetFragment planetFragment)
	{
		 this.planetFragment = planetFragment;
	}
	
	
}
