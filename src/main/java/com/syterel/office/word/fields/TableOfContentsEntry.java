package com.syterel.office.word.fields;

/**
 * Field code for TC. The level is -1 when unset and is then left out of toString.
 */
public class TableOfContentsEntry extends Field {
	private String type;
	private final String keyword = "TC";
	private int level = -1;
	private boolean omitPageNumber;

	public TableOfContentsEntry() {

	}

	/**
	 * Only the \n switch is read from codes. Type and level keep their defaults whatever \f or \l
	 * text is present.
	 */
	TableOfContentsEntry(String codes) {
		if(codes != null && codes.length() > 0) {
			codes = codes.trim();
		
			codes.indexOf("\\f");
			codes.indexOf("\\l");
			
			int index3 = codes.indexOf("\\n");
			
			if(index3 >= 0) {
				// Any occurrence of "\n" anywhere in the codes sets this, including one that
				// appears inside other text.
				omitPageNumber = true;
			}
		}
	}
	
	public TableOfContentsEntry clone() {
		TableOfContentsEntry copy = new TableOfContentsEntry();
		
		copy.level = level;
		copy.omitPageNumber = omitPageNumber;
		copy.type = type;
		
		return copy;
	}

	/**
	 * Switches are written in a fixed order: \f, \l, then \n. The type is written unquoted and
	 * unescaped.
	 */
	public String toString() {
		String text = keyword;
		
		if(type != null) {
			text += " \\f " + type;
		}
		
		// A level of 0 is written. Only negative levels are omitted.
		if(level >= 0) {
			text += " \\l " + level;
		}
		
		if(omitPageNumber) {
			text += " \\n";
		}
		
		return text;
	}

	/**
	 * Gets the type identifier for the entry.
	 * 
	 * @return a string of text that uniquely identifies the entry.
	 */
	public String getType() {
		return type;
	}

	
	/**
	 * Sets the type identifier for the entry.
	 * 
	 * @param type a string of text that uniquely identifies the entry.
	 */
	public void setType(String type) {
		this.type = type;
	}

	
	/**
	 * Gets the title hierarchy level assigned to the entry.
	 * 
	 * @return an integer representing the title hierarchy level assigned to the entry; -1 if not set.
	 */
	public int getLevel() {
		return level;
	}

	
	/**
	 * Allows to set the title hierarchy level.
	 * 
	 * @param level an integer representing the title hierarchy level.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	
	/**
	 * Indicates if the entry shall not be associated with a page number in the table of contents or table.
	 * 
	 * @return true to indicate the reference shall not be associated with a page number in the table of contents or table 
	 * as part of a complex field switch; otherwise, false.
	 */
	public boolean isOmitPageNumber() {
		return omitPageNumber;
	}

	
	/**
	 * Allows to set if the entry shall not be associated with a page number in the table of contents or table.
	 * 
	 * @param omitPageNumber true to indicate the reference should not be associated with a page number in the table of contents or table 
	 * as part of a complex field switch; otherwise, false.
	 */
	public void setOmitPageNumber(boolean omitPageNumber) {
		this.omitPageNumber = omitPageNumber;
	}
}
