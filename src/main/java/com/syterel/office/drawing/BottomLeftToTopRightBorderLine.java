/*
 * Models a DrawingML lnBlToTr line definition: its width, cap, compound type and alignment
 * attributes, plus its fill, dash, join and line-end child elements. The reader constructor fills
 * the fields from the current XML event onward and stops on the matching lnBlToTr end element. It
 * hands each recognised child's start event to that child type's own reader constructor. toString
 * writes the fields back as an a:lnBlToTr element and leaves out any field still at its absent
 * marker (NONE, null, -1, false or an empty list). clone builds a separate copy field by field.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class BottomLeftToTopRightBorderLine 
{	
	/**
	 * The enum fields start at NONE, which readXml and toString both treat as not set. readXml
	 * overwrites them only for a non-empty attribute, and toString writes no attribute while they
	 * stay NONE.
	 */
	private PenAlignmentType strokeAlignment = PenAlignmentType.NONE;
	private LineCap cap = LineCap.NONE;
	private CompoundLineType compoundLineType = CompoundLineType.NONE;
	/**
	 * Null until a non-empty w attribute is read or the setter is called; toString writes w only
	 * when it is non-null.
	 */
	private Unit lineWidth;

	private boolean bevelLineJoin;
	/**
	 * Filled from the ds children of custDash; an empty list means toString writes no custDash
	 * element.
	 */
	private List<DashStop> dashStops = new ArrayList<DashStop>();
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	/**
	 * -1 marks that no miter limit was read, and toString writes a miter element only for values
	 * of zero or more. A miter element read without a lim attribute is therefore not written back.
	 */
	private int miterJoinLimit = -1;
	private NoFill noFill;
	private PatternFill patternFill;
	private PresetLineDash presetLineDash = PresetLineDash.NONE;
	private boolean roundLineJoin;
	private SolidFill solidFill;
	private TailEnd tailEnd;
	
	public BottomLeftToTopRightBorderLine()
	{
		
	}
	
	/**
	 * Expects the reader to be on the lnBlToTr start element, because readXml takes the attributes
	 * from the current event before moving on.
	 */
	public BottomLeftToTopRightBorderLine(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readXml(reader);
	}
	
	private void readXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// These four attributes must be read now, while the current event is still the lnBlToTr
		// start element; once the loop advances, the current event is no longer that element.
		String alignValue = reader.get().getAttributeValue(null, "algn");
		String capValue = reader.get().getAttributeValue(null, "cap");
		String compundLineTypeValue = reader.get().getAttributeValue(null, "cmpd");
		String widthValue = reader.get().getAttributeValue(null, "w");
		
		// A missing or empty attribute leaves the field at its default, so an empty algn value
		// keeps strokeAlignment at NONE.
		if (alignValue != null && alignValue.length() > 0)
		{
			strokeAlignment = DrawingEnumUtil.o(alignValue);
		}
		
		if (capValue != null && capValue.length() > 0)
		{
			cap = DrawingEnumUtil.p(capValue);
		}

		if (compundLineTypeValue != null && compundLineTypeValue.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.q(compundLineTypeValue);
		}
		
		if (widthValue != null && widthValue.length() > 0)
		{
			lineWidth = new Unit(widthValue);
		}
		
		// Walks the events from the lnBlToTr start element onward. Each pass tests the current
		// event against the known child start elements, then checks for the lnBlToTr end element,
		// then advances. The start element itself is therefore examined first, and it matches none
		// of the branches.
		while (true)
		{
			if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("bevel") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bevelLineJoin = true;
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("custDash") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Starts on the custDash start element and collects one DashStop per ds start
				// element until the custDash end element. It breaks without advancing, so the
				// outer loop's next call moves past that end element.
				while (true)
				{
					if (reader.get().isStartElement() && 
							reader.get().getLocalName() != null && 
							reader.get().getNamespaceURI() != null && 
							reader.get().getLocalName().equals("ds") && 
							reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// The DashStop is built from the reader while the current event is the ds
						// start element.
						DashStop dashStop = new DashStop(reader);
						dashStops.add(dashStop);
					}
					
					if (reader.get().isEndElement() && 
							reader.get().getLocalName() != null && 
							reader.get().getNamespaceURI() != null && 
							reader.get().getLocalName().equals("custDash") && 
							reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						break;
					}
					
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("gradFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// GradientFill, like HeadEnd, PatternFill, SolidFill and TailEnd below, is built
				// from the reader while it is on the child's start element. Wherever the child
				// constructor leaves the reader, this loop continues from there.
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("headEnd") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				headEnd = new HeadEnd(reader);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("miter") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String miterJoinLimitValue = reader.get().getAttributeValue(null, "lim");
				
				if (miterJoinLimitValue != null && miterJoinLimitValue.length() > 0)
				{
					// Integer.parseInt throws NumberFormatException for a non-integer value such
					// as 80.5. A lim of 800000 stores 800000, and toString later writes it back as
					// lim="800000".
					miterJoinLimit = Integer.parseInt(miterJoinLimitValue);
				}
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("noFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// The reader is not passed on here; only the presence of noFill is recorded, by
				// creating an empty NoFill.
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("pattFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("prstDash") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String presetLineDashValue = reader.get().getAttributeValue(null, "val");
				
				if (presetLineDashValue != null && presetLineDashValue.length() > 0)
				{
					// A prstDash without a val attribute leaves presetLineDash at NONE, so
					// toString writes no prstDash for it.
					presetLineDash = DrawingEnumUtil.r(presetLineDashValue);
				}
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("round") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				roundLineJoin = true;
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("solidFill") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("tailEnd") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tailEnd = new TailEnd(reader);
			}
			else if (reader.get().isStartElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("extLst") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && 
						reader.get().getLocalName() != null && 
						reader.get().getNamespaceURI() != null && 
						reader.get().getLocalName().equals("extLst") && 
						reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			// Tested after the branches on the same event. Whatever event a child constructor or
			// the skip loop leaves the reader on is therefore still checked here before next is
			// called.
			if (reader.get().isEndElement() && 
					reader.get().getLocalName() != null && 
					reader.get().getNamespaceURI() != null && 
					reader.get().getLocalName().equals("lnBlToTr") && 
					reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	/**
	 * Copies the enums, flags and miter limit directly, and calls clone on each non-null child
	 * object and on every DashStop. The DashStop copies go into the new instance's own list, so
	 * the copy never shares this object's dashStops list.
	 */
	public BottomLeftToTopRightBorderLine clone()
	{
		BottomLeftToTopRightBorderLine returnValue = new BottomLeftToTopRightBorderLine();
		
		returnValue.strokeAlignment = strokeAlignment;
		returnValue.cap = cap;
		returnValue.compoundLineType = compoundLineType;
		
		if (lineWidth != null)
		{
			returnValue.lineWidth = lineWidth.clone();
		}
		
		returnValue.bevelLineJoin = bevelLineJoin;
		
		for (DashStop dashStop : dashStops)
		{
			returnValue.dashStops.add(dashStop.clone());
		}
		
		if (gradientFill != null)
		{
			returnValue.gradientFill = gradientFill.clone();
		}
		
		if (headEnd != null)
		{
			returnValue.headEnd = headEnd.clone();
		}
		
		returnValue.miterJoinLimit = miterJoinLimit;
		
		if (noFill != null)
		{
			returnValue.noFill = noFill.clone();
		}

		if (patternFill != null)
		{
			returnValue.patternFill = patternFill.clone();
		}

		returnValue.presetLineDash = presetLineDash;
		returnValue.roundLineJoin = roundLineJoin;
		
		if (solidFill != null)
		{
			returnValue.solidFill = solidFill.clone();
		}

		if (tailEnd != null)
		{
			returnValue.tailEnd = tailEnd.clone();
		}
		
		return returnValue;
	}
	
	/**
	 * Builds the attribute string first and only then wraps it in the start tag. Child elements
	 * follow in a fixed order: fills, prstDash, custDash, round, bevel, miter, headEnd, tailEnd.
	 */
	public String toString()
	{
		String xml = "";
		
		if (lineWidth != null)
		{
			xml = xml + " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
		}
		
		if (cap != LineCap.NONE)
		{
			xml = xml + " cap=\"" + DrawingEnumUtil.a(cap) + "\"";
		}
		
		if (compoundLineType != CompoundLineType.NONE)
		{
			xml = xml + " cmpd=\"" + DrawingEnumUtil.a(compoundLineType) + "\"";
		}
		
		if (strokeAlignment != PenAlignmentType.NONE)
		{
			xml = xml + " algn=\"" + DrawingEnumUtil.a(strokeAlignment) + "\"";
		}
		
		// With every attribute unset this gives a bare <a:lnBlToTr> start tag; the closing tag is
		// written even when there are no children.
		xml = "<a:lnBlToTr" + xml + ">";

		// Every non-null fill is written, so if more than one fill field is set, all of them
		// appear, in the order noFill, solidFill, gradientFill, patternFill.
		if (noFill != null)
		{
			xml = xml + noFill.toString();
		}

		if (solidFill != null)
		{
			xml = xml + solidFill.toString();
		}

		if (gradientFill != null)
		{
			xml = xml + gradientFill.toString();
		}

		if (patternFill != null)
		{
			xml = xml + patternFill.toString();
		}
		
		if (presetLineDash != PresetLineDash.NONE)
		{
			xml = xml + "<a:prstDash val=\"" + DrawingEnumUtil.a(presetLineDash) + "\"/>";
		}

		// Stops are written inside a single custDash element in list order, so two stops give
		// <a:custDash>, then both stops' toString output, then </a:custDash>.
		if (dashStops.size() > 0)
		{
			xml = xml + "<a:custDash>";
			for (int i = 0; i < dashStops.size(); i++)
			{
				xml = xml + dashStops.get(i).toString();
			}
			xml = xml + "</a:custDash>";
		}
		
		if (roundLineJoin)
		{
			xml = xml + "<a:round/>";
		}

		if (bevelLineJoin)
		{
			xml = xml + "<a:bevel/>";
		}

		// Zero is written as lim="0"; only the -1 default, or any negative value set through the
		// setter, is left out.
		if (miterJoinLimit >= 0)
		{
			xml = xml + "<a:miter lim=\"" + miterJoinLimit + "\"/>";
		}

		if (headEnd != null)
		{
			xml = xml + headEnd.toString();
		}

		if (tailEnd != null)
		{
			xml = xml + tailEnd.toString();
		}
		
		xml = xml + "</a:lnBlToTr>";
		
		return xml;
	}
	
	public PenAlignmentType getStrokeAlignment()
	{
		return strokeAlignment;
	}
	
	public void setStrokeAlignment(PenAlignmentType strokeAlignment)
	{
		this.strokeAlignment = strokeAlignment;
	}
	
	public LineCap getCap()
	{
		return cap;
	}
	
	public void setCap(LineCap cap)
	{
		this.cap = cap;
	}
	
	public CompoundLineType getCompoundLineType()
	{
		return compoundLineType;
	}
	
	public void setCompoundLineType(CompoundLineType compoundLineType)
	{
		this.compoundLineType = compoundLineType;
	}
	
	public Unit getLineWidth()
	{
		return lineWidth;
	}
	
	public void setLineWidth(Unit lineWidth)
	{
		this.lineWidth = lineWidth;
	}
	
	public boolean isBevelLineJoin()
	{
		return bevelLineJoin;
	}
	
	public void setBevelLineJoin(boolean bevelLineJoin)
	{
		this.bevelLineJoin = bevelLineJoin;
	}
	
	/**
	 * Returns the live list rather than a copy, and the class has no setter for it. Callers add or
	 * remove dash stops through this list, and toString reflects the change.
	 */
	public List<DashStop> getDashStops()
	{
		return dashStops;
	}
	
	public GradientFill getGradientFill()
	{
		return gradientFill;
	}
	
	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}
	
	public HeadEnd getHeadEnd()
	{
		return headEnd;
	}
	
	public void setHeadEnd(HeadEnd headEnd)
	{
		this.headEnd = headEnd;
	}
	
	public int getMiterJoinLimit()
	{
		return miterJoinLimit;
	}
	
	public void setMiterJoinLimit(int miterJoinLimit)
	{
		this.miterJoinLimit = miterJoinLimit;
	}
	
	public NoFill getNoFill()
	{
		return noFill;
	}
	
	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}
	
	public PatternFill getPatternFill()
	{
		return patternFill;
	}
	
	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}
	
	public PresetLineDash getPresetLineDash()
	{
		return presetLineDash;
	}
	
	public void setPresetLineDash(PresetLineDash presetLineDash)
	{
		this.presetLineDash = presetLineDash;
	}
	
	public boolean isRoundLineJoin()
	{
		return roundLineJoin;
	}
	
	public void setRoundLineJoin(boolean roundLineJoin)
	{
		this.roundLineJoin = roundLineJoin;
	}
	
	public SolidFill getSolidFill()
	{
		return solidFill;
	}
	
	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}
	
	public TailEnd getTailEnd()
	{
		return tailEnd;
	}
	
	public void setTailEnd(TailEnd tailEnd)
	{
		this.tailEnd = tailEnd;
	}
}
