/*
 * Static helpers that turn markup strings and unit enums into values: parseOnOff reads on/off
 * flags and getUnitSuffix maps a unit type to its short suffix. The private constructor blocks
 * instances.
 */
package com.syterel.office;

public class EnumUtil
{
	private EnumUtil()
	{
		
	}
	
    /**
     * Only the exact strings "0", "false" and "off" give false; null, an empty string, "FALSE" or
     * "no" all give true.
     */
    public static boolean parseOnOff(String value)
    {
        boolean isOn = true;

        if (value != null && (value.equals("0") || value.equals("false") || value.equals("off")))
        {
            isOn = false;
        }

        return isOn;
    }

    /**
     * A unit type not listed below, or null, gives an empty string instead of throwing.
     */
    static String getUnitSuffix(UnitType unitType)
    {
        String suffix = "";

        if (unitType == UnitType.PIXEL)
        {
            suffix = "px";
        }
        else if (unitType == UnitType.POINT)
        {
            suffix = "pt";
        }
        else if (unitType == UnitType.INCH)
        {
            suffix = "in";
        }
        else if (unitType == UnitType.PERCENTAGE)
        {
            suffix = "%";
        }
        else if (unitType == UnitType.MILLIMETER)
        {
            suffix = "mm";
        }
        else if (unitType == UnitType.CENTIMETER)
        {
            suffix = "cm";
        }
        else if (unitType == UnitType.EM)
        {
            suffix = "em";
        }
        else if (unitType == UnitType.EX)
        {
            suffix = "ex";
        }
        else if (unitType == UnitType.PICA)
        {
            suffix = "pc";
        }

        return suffix;
    }
}
