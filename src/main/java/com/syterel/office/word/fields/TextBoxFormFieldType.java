/*
 * Lists the text box form field kinds, with NONE as the unset value.
 */
package com.syterel.office.word.fields;

public enum TextBoxFormFieldType {
	REGULAR, NUMBER, DATE, CURRENT_TIME, CURRENT_DATE, CALCULATED, NONE
}
