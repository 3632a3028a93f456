/*
 * Holds one puzzle, which is a sequence of element keys plus the key that fills its gap, and
 * builds the answer choices shown for it. Keys map to drawable ids through the shared App.elements
 * registry, which the constructor fills on first use.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Pattern {
	private String[] elements;
	private String answer;
	
	public Pattern(String pattern, String answer) {
		if (!App.elementsInitialized) {
			App.registerElements();
		}
		if(pattern != null && pattern.length() > 0){
			// A pattern such as "a1/a2/a1/a0" yields four elements; null or empty input leaves
			// elements null.
			elements = pattern.split("/");
		}
		this.answer = answer;
	}

	public int getImageResource(int id){
		int res;
		if(App.elements.containsKey(elements[id]))
			res = App.elements.get(elements[id]);
		else{
			Log.e("Pattern", "Could no found the element number :" + id + "for :" + answer);
			// An unknown key is logged and drawn with the "a0" image instead.
			res = App.elements.get("a0");
		}
		return res;
	}
	
	public int getElementCount(){
		return elements.length;
	}
	
	public String getAnswer() {
		return answer;
	}
	
	// a wrong choice is neither the missing mark a0 nor the answer
	private boolean isDistractor(String e) {
		return !e.equalsIgnoreCase("a0") && !e.equalsIgnoreCase(answer);
	}

	/**
	 * Returns numOptions + 1 keys: the correct answer at one random button index, distractors in
	 * the other button slots, and the answer again in the last slot. Distractors come first from
	 * the pattern, then from random registry keys until there are at least numOptions, and
	 * numOptions - 1 of them are used. For numOptions 3 and answerIndex 1 the result is [d1,
	 * answer, d2, answer].
	 */
	public String[] getOptions(int numOptions) {
		Random r = new Random();
		int answerIndex = r.nextInt(numOptions);
		Set<String> s = new HashSet<String>();
		for(String e : elements){
			if(isDistractor(e))
				s.add(e);
		}
		
		while(s.size() < numOptions)	{
			String e = App.elements.keySet().toArray(new String[0])[r.nextInt(App.elements.size())];
			if(isDistractor(e))
				s.add(e);
		}

		String[] options = new String[numOptions + 1];

		options[answerIndex] = answer;
		
		List<String> l = new ArrayList<String>();
		for (String e : s)
			l.add(e);
		
		Collections.shuffle(l);
		
		int cnt = 0;
		for(int k = 0; k < numOptions; ++k){
			if(k != answerIndex)
				options[k] = l.get(cnt++);
		}
		
		// the last slot always holds the correct answer
		options[numOptions] = answer;
		
		return options;
	}
}
