/*
 * Text flow directions; NONE marks a string parseTextDirection does not recognise.
 */
package com.syterel.office.word;

public enum TextDirection {
	LR_TB, TB_RL, BT_LR, LR_TB_V, TB_RL_V, TB_LR_V, NONE
}
