/*
 * Editing groups: NO_GROUP is the written "none", and NONE means unrecognised.
 */
package com.syterel.office.word;

public enum RangePermisionEditingGroup {
	NO_GROUP, EVERYONE, ADMINISTRATORS, CONTRIBUTORS, EDITORS, OWNERS, CURRENT, NONE
}
