/*
 * Models a:uLn, the stroke drawn for a text underline. It keeps the width, cap, compound type and
 * alignment attributes, one optional fill of each kind, a preset or custom dash pattern, the
 * round, bevel and miter join settings, and the line head and tail ends. The package-private
 * reader constructor reads the attributes from the current start element. It then walks the stream
 * until the uLn end element, with a nested loop for custDash and a skip loop for extLst. toString
 * rebuilds the element from whichever settings are present, using NONE, null, false, -1 or an
 * empty list as "absent". clone deep-copies every part, including each dash stop.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

/*
 Represents the properties of stroke of the text underline. 
 */
public class UnderlineStroke
{
	/**
	 * The round and bevel flags are set by empty child elements and never reset while parsing.
	 * Both can end up true, and both are then written.
	 */
	private boolean bevelLineJoin;
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	private NoFill noFill;
	private PatternFill patternFill;
	private boolean roundLineJoin;
	private SolidFill solidFill;
	private TailEnd tailEnd;
	/**
	 * Stays null when the w attribute is missing or empty; toString then writes no width.
	 */
	private Unit lineWidth;
	/**
	 * Filled in document order by the custDash loop and appended to, never cleared. A non-empty
	 * list is what makes toString write custDash.
	 */
	private List<DashStop> dashStops = new ArrayList<DashStop>();
	/**
	 * A value of -1 means no miter element. toString writes a miter only for values of 0 or more,
	 * so a negative value set later also suppresses it.
	 */
	private int miterJoinLimit = -1;
	/**
	 * NONE on each of these enums stands for an absent attribute or element and is skipped by
	 * toString.
	 */
	private PresetLineDash presetLineDash = PresetLineDash.NONE;
	private PenAlignmentType strokeAlignment = PenAlignmentType.NONE;
	private LineCap cap = LineCap.NONE;
	private CompoundLineType compoundLineType = CompoundLineType.NONE;
	
	public UnderlineStroke()
	{
		
	}
	
	/**
	 * The reader must sit on the uLn start element, since the attributes are read from the current
	 * event.
	 */
	UnderlineStroke(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String strokeAlignmentString = reader.get().getAttributeValue(null, "algn");
		String capString = reader.get().getAttributeValue(null, "cap");
		String compoundLineTypeString = reader.get().getAttributeValue(null, "cmpd");
		String lineWidthString = reader.get().getAttributeValue(null, "w");
		
		// Empty attribute texts are treated like missing ones, so the field keeps its NONE or null
		// default.
		if(strokeAlignmentString != null && strokeAlignmentString.length() > 0)
		{
			strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(strokeAlignmentString);
		}
		
		if(capString != null && capString.length() > 0)
		{
			cap = DrawingEnumUtil.parseLineCap(capString);
		}
		
		if(compoundLineTypeString != null && compoundLineTypeString.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.parseCompoundLineType(compoundLineTypeString);
		}
		
		if(lineWidthString != null && lineWidthString.length() > 0)
		{
			lineWidth = new Unit(lineWidthString);
		}
		
		// Every start element is tested against the known child names; anything else, including
		// the uLn start itself, falls through to the advance at the bottom.
		while(true)
		{	
			if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				bevelLineJoin = true;
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{		
				// Starts on the custDash start element and collects each ds child until the
				// custDash end. The outer loop then checks that end event, which is not uLn, and
				// advances.
				while(true)
				{	
					if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						// Each ds element becomes one DashStop. Three ds children give a list of
						// size three in the same order.
						DashStop dashStop = new DashStop(reader);
						dashStops.add(dashStop);
					}
					
					if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						break;
					}
					
					reader.get().next();
				}
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				gradientFill = new GradientFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				headEnd = new HeadEnd(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("miter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// A miter element with no or empty lim leaves the limit at -1. In that case
				// toString writes no miter element, so it is lost on output.
				String miterJoinLimitString = reader.get().getAttributeValue(null, "lim");
				
				if(miterJoinLimitString != null && miterJoinLimitString.length() > 0)
				{
					// A non-integer lim makes Integer.parseInt throw NumberFormatException out of
					// the constructor.
					miterJoinLimit = Integer.parseInt(miterJoinLimitString);
				}
			}		
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				noFill = new NoFill();
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				patternFill = new PatternFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Only the val attribute is read. A missing or empty val leaves presetLineDash as
				// NONE, so no prstDash is written later.
				String presetLineDashString = reader.get().getAttributeValue(null, "val");
				
				if(presetLineDashString != null && presetLineDashString.length() > 0)
				{
					presetLineDash = DrawingEnumUtil.parsePresetLineDash(presetLineDashString);
				}	
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("round") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				roundLineJoin = true;
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				solidFill = new SolidFill(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				tailEnd = new TailEnd(reader);
			}
			else if(reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while(!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			// Parsing stops at the first uLn end event in the DrawingML namespace.
			if(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("uLn") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
	
	public UnderlineStroke clone()
	{
		// Enums and primitives are copied directly. Every object part, and each dash stop in turn,
		// is copied through its own clone, so the copy shares no mutable state with the source.
		UnderlineStroke copy = new UnderlineStroke();
		
		copy.strokeAlignment = strokeAlignment;
		copy.cap = cap;
		copy.compoundLineType = compoundLineType;
		
		if(lineWidth != null)
		{
			copy.lineWidth = lineWidth.clone();
		}
		
		copy.bevelLineJoin = bevelLineJoin;
		
		// The copy's list starts empty from its field initialiser, so the stops are appended in
		// the same order as the source.
		for(int i = 0; i < dashStops.size(); i++)
		{
			copy.dashStops.add( dashStops.get(i).clone());
		}
		
		if(gradientFill != null)
		{
			copy.gradientFill = gradientFill.clone();	
		}
		
		if(headEnd != null)
		{
			copy.headEnd = headEnd.clone();
		}
		
		copy.miterJoinLimit = miterJoinLimit;
		
		if(noFill != null)
		{
			copy.noFill = noFill.clone();
		}
		
		if(patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}
		
		copy.presetLineDash = presetLineDash;
		copy.roundLineJoin = roundLineJoin;
		
		if(solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}
		
		if(tailEnd != null)
		{
			copy.tailEnd = tailEnd.clone();
		}
		
		return copy;
	}
	
	public String toString()
	{
		// Attributes are gathered before the opening tag is built. A width, a non-NONE cap,
		// compound type or alignment add w, cap, cmpd and algn in that order.
		String value = "";
		
		if(lineWidth != null)
		{
			// The width is written through toEnglishMetricUnit, whatever unit the Unit was built
			// from.
			value = value + " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
		}
		
		if(cap != LineCap.NONE)
		{
			value = value + " cap=\"" + DrawingEnumUtil.lineCapToString(cap) + "\"";
		}
		
		if(compoundLineType != CompoundLineType.NONE)
		{
			value = value + " cmpd=\"" + DrawingEnumUtil.compoundLineTypeToString(compoundLineType) + "\"";
		}
		
		if(strokeAlignment != PenAlignmentType.NONE)
		{
			value = value + " algn=\"" + DrawingEnumUtil.penAlignmentTypeToString(strokeAlignment) + "\"";
		}
		
		value = "<a:uLn" + value + ">";
		
		// Children follow in a fixed order: fills (none, solid, gradient, pattern), dash (prstDash
		// then custDash), joins (round, bevel, miter), then headEnd and tailEnd.
		if(noFill != null)
		{
			value = value + noFill.toString();
		}

		if(solidFill != null)
		{
			value = value + solidFill.toString();
		}
		
		if(gradientFill != null)
		{
			value = value + gradientFill.toString();
		}

		if(patternFill != null)
		{
			value = value + patternFill.toString();
		}
		
		if(presetLineDash != PresetLineDash.NONE)
		{
			value = value + "<a:prstDash val=\"" + DrawingEnumUtil.presetLineDashToString(presetLineDash) + "\"/>";
		}
		
		if(dashStops.size() > 0)
		{
			// The dash stops are wrapped in a custDash element, the name that parsing looks for.
			value = value + "<a:custDash>";
			
			for(int i = 0; i < dashStops.size(); i++)
			{
				value = value + dashStops.get(i).toString();
			}
			
			value = value + "</a:custDash>";
		}
		
		if(this.roundLineJoin)
		{
			value = value + "<a:round/>";
		}
		
		if(bevelLineJoin)
		{
			value = value + "<a:bevel/>";
		}
					
		// Uses >= 0, so a limit of 0 is written as <a:miter lim="0"/>; only negative values are
		// skipped.
		if(miterJoinLimit >= 0)
		{
			value = value + "<a:miter lim=\"" + miterJoinLimit + "\"/>";
		}
		
		if(headEnd != null)
		{
			value = value + headEnd.toString();
		}
		
		if(tailEnd != null)
		{
			value = value + tailEnd.toString();
		}
		
		value = value + "</a:uLn>";
		
		return value;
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
	 * Returns the live list and there is no setter, so callers add or remove dash stops on this
	 * list directly.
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
