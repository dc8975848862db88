/*
 * Holds a length as a number plus a UnitType, built directly or parsed from text such as 12pt, 1in
 * or 50%, and converts it to English Metric Units. The string constructor picks the type from the
 * first matching suffix. toEnglishMetricUnit scales by a fixed factor per type, and toString
 * writes the value back with the suffix EnumUtil supplies.
 */
package com.syterel.office;

public class Unit {
	
	private double value;
	private boolean auto;
	/**
	 * Defaults to ENGLISH_METRIC_UNIT, so a Unit made with no arguments, from null or from auto
	 * holds 0 in that type.
	 */
	private UnitType type = UnitType.ENGLISH_METRIC_UNIT;
	
	public Unit()
	{
		
	}

	public Unit(double value, UnitType type)
	{
		this.value = value;
		this.type = type;
	}
	
	/**
	 * Suffixes are tried in the order auto, pt, in, px, %, cm, mm, pc, em, ex. The first one found
	 * after position 0 wins, and the last two characters (one for %) are cut off before parsing.
	 * For example, 12pt gives value 12.0 and POINT. Text with no recognised suffix, including an
	 * empty string or a bare pt, goes to Double.parseDouble and throws NumberFormatException when
	 * it is not a number.
	 */
	public Unit(String unit)
	{
		if(unit != null)
		{
			if(unit.equals("auto"))
			{
				auto = true;
			}
			else if(unit.indexOf("pt") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.POINT;
				}
			}
			else if(unit.indexOf("in") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.INCH;
				}
			}
			else if(unit.indexOf("px") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.PIXEL;
				}
			}
			else if(unit.indexOf("%") > 0)
			{
				String val = unit.substring(0, unit.length() - 1);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.PERCENTAGE;
				}
			}
			else if(unit.indexOf("cm") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.CENTIMETER;
				}
			}
			else if(unit.indexOf("mm") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.MILLIMETER;
				}
			}
			else if(unit.indexOf("pc") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.PICA;
				}
			}
			else if(unit.indexOf("em") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.EM;
				}
			}
			else if(unit.indexOf("ex") > 0)
			{
				String val = unit.substring(0, unit.length() - 2);
				
				if(val.length() > 0)
				{
					value = Double.parseDouble(val);
					type = UnitType.EX;
				}
			}
			else
			{
				value = Double.parseDouble(unit);
				type = UnitType.ENGLISH_METRIC_UNIT;
			}
		}
	}

	/**
	 * Multiplies value by a fixed factor for the type and truncates toward zero through the long
	 * cast. Example: 12pt is 12 × 12700 = 152400. Percentage, em and ex units have no factor and
	 * return 0.
	 */
	public long toEnglishMetricUnit()
	{
		if(type == UnitType.ENGLISH_METRIC_UNIT)
		{
			return (long)value;
		}
		else if(type == UnitType.PIXEL)
		{
			return (long)(value * 9525);
		}
		else if(type == UnitType.POINT)
		{
			return (long)(value * 12700);
		}
		else if(type == UnitType.INCH)
		{
			return (long)(value * 914400);
		}
		else if(type == UnitType.MILLIMETER)
		{
			return (long)(value * 36000);
		}
		else if(type == UnitType.CENTIMETER)
		{
			return (long)(value * 360000);
		}
		else if(type == UnitType.PICA)
		{
			// One pica is 12 points, so 1pc = 12 * 12700 = 152400 EMU under this formula.
			return (long)(value * 12700 * 12);
		}
		
		return 0;
	}
	
	/**
	 * Copies all three fields, including auto, which no getter or setter exposes.
	 */
	@Override
	public Unit clone()
	{
		Unit copy = new Unit();
		copy.auto = auto;
		copy.type = type;
		copy.value = value;

		return copy;
	}
	
	/**
	 * Writes only value and suffix, so an auto unit prints as 0.0 plus the suffix for its type
	 * rather than as auto.
	 */
	@Override
	public String toString()
	{	
		return Double.toString(value) + EnumUtil.getUnitSuffix(type);
	}
	
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
	
	public UnitType getType() {
		return type;
	}

	public void setType(UnitType type) {
		this.type = type;
	}

}
