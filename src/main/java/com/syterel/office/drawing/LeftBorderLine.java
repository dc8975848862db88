package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class LeftBorderLine
{
	private PenAlignmentType strokeAlignment;
	private LineCap cap;
	private CompoundLineType compoundLineType;
	
	private Unit lineWidth;
	private boolean bevelLineJoin;

	private List<DashStop> dashStops = new ArrayList<DashStop>();
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	/**
	 * -1 means no miter limit was read or set; toString writes the miter element only for values
	 * of zero or more.
	 */
	private int miterJoinLimit = -1;
	private NoFill noFill;
	private PatternFill patternFill;
	/**
	 * NONE means no preset dash, and toString then leaves out the prstDash element.
	 */
	private PresetLineDash presetLineDash = PresetLineDash.NONE;
	private boolean roundLineJoin;
	private SolidFill solidFill;
	private TailEnd tailEnd;
		
	public LeftBorderLine()
	{
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
	}
	
	public LeftBorderLine(InternalXMLStreamReader reader) throws XMLStreamException
	{
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
		
		parseElement(reader);
	}
	
	private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException
	{
		String algn     = reader.get().getAttributeValue(null, "algn");
		String capValue = reader.get().getAttributeValue(null, "cap");
		String cmpd     = reader.get().getAttributeValue(null, "cmpd");
		String w        = reader.get().getAttributeValue(null, "w");
		
		// Missing or empty attributes keep the NONE defaults, and NONE values are left out when
		// the line is written back.
		if (algn != null && algn.length() > 0)
		{
			// DrawingEnumUtil maps the attribute text to the enum; the reverse mapping is
			// DrawingEnumUtil.a in toString.
			strokeAlignment = DrawingEnumUtil.o(algn);
		}
		
		if (capValue != null && capValue.length() > 0)
		{
			cap = DrawingEnumUtil.p(capValue);
		}
		
		if (cmpd != null && cmpd.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.q(cmpd);
		}
		
		if (w != null && w.length() > 0)
		{
			lineWidth = new Unit(w);
		}
		
		// Walks the stream from the "lnL" start tag to its matching end tag. Each branch that
		// builds a child object advances the shared reader, so the end check below must run on the
		// cursor as the child left it.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				bevelLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Collects every "ds" child until the closing "custDash" tag; the outer loop then
				// steps past that end tag with its own next().
				while (true)
				{
					if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{				
						// DashStop reads from the shared reader, so on return the cursor has moved
						// past the "ds" element.
						DashStop dashStop = new DashStop(reader);
						dashStops.add(dashStop);
					}
					
					if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
					{
						break;
					}
					
					reader.get().next();
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("gradFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				gradientFill = new GradientFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("headEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				headEnd = new HeadEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("miter") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String lim = reader.get().getAttributeValue(null, "lim");
				
				if (lim != null && lim.length() > 0)
				{
					// A non-numeric "lim" throws NumberFormatException out of the constructor.
					miterJoinLimit = Integer.parseInt(lim);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				noFill = new NoFill();
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				patternFill = new PatternFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				String val = reader.get().getAttributeValue(null, "val");
				
				if (val != null && val.length() > 0)
				{
					presetLineDash = DrawingEnumUtil.r(val);
				}
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("round") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				roundLineJoin = true;
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("solidFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				solidFill = new SolidFill(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("tailEnd") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{				
				tailEnd = new TailEnd(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{	
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
				{
					reader.get().next();
				}
			}
			
			// Only the closing "lnL" tag stops the loop. Input that lacks it keeps calling next()
			// until the reader itself fails.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnL") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}
			
			reader.get().next();
		}
	}
		
	/**
	 * Deep copy: nested fill, end and dash objects are cloned, so the copy shares no mutable child
	 * with this line. Enum and primitive fields are copied by value.
	 */
	@Override
	public LeftBorderLine clone()
	{
		LeftBorderLine copy = new LeftBorderLine();
		
		copy.strokeAlignment = strokeAlignment;
		copy.cap = cap;
		copy.compoundLineType = compoundLineType;
		
		if (lineWidth != null)
		{
			copy.lineWidth = lineWidth.clone();
		}
		
		copy.bevelLineJoin = bevelLineJoin;
		
		for (DashStop item : dashStops)
		{
			copy.dashStops.add(item.clone());
		}
		
		if (gradientFill != null)
		{
			copy.gradientFill = gradientFill.clone();
		}
		
		if (headEnd != null)
		{
			copy.headEnd = headEnd.clone();
		}
		
		copy.miterJoinLimit = miterJoinLimit;
		
		if (noFill != null)
		{
			copy.noFill = noFill.clone();
		}
		
		if (patternFill != null)
		{
			copy.patternFill = patternFill.clone();
		}
		
		copy.presetLineDash = presetLineDash;
		copy.roundLineJoin = roundLineJoin;
		
		if (solidFill != null)
		{
			copy.solidFill = solidFill.clone();
		}
		
		if (tailEnd != null)
		{
			copy.tailEnd = tailEnd.clone();
		}
		
		return copy;
	}
	
	/**
	 * Writes the "a:lnL" element with its children in a fixed order: fills, dash, joins, then head
	 * and tail ends. Every fill and join that is set is written, even if more than one is set.
	 */
	@Override
	public String toString()
	{						
		String attributes = "";
		
		if (lineWidth != null)
		{
			// The width is always written in English Metric Units, whatever unit the Unit value
			// was built with.
			attributes = attributes + " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
		}
		
		if (cap != LineCap.NONE)
		{
			attributes = attributes + " cap=\"" + DrawingEnumUtil.a(cap) + "\"";
		}
		
		if (compoundLineType != CompoundLineType.NONE)
		{
			attributes = attributes + " cmpd=\"" + DrawingEnumUtil.a(compoundLineType) + "\"";
		}
		
		if (strokeAlignment != PenAlignmentType.NONE)
		{
			attributes = attributes + " algn=\"" + DrawingEnumUtil.a(strokeAlignment) + "\"";
		}
		
		String str = "<a:lnL" + attributes + ">"; 
			
		if (noFill != null)
		{
			str += noFill.toString(); 
		}
		
		if (solidFill != null)
		{
			str += solidFill.toString(); 
		}
		
		if (gradientFill != null)
		{
			str += gradientFill.toString(); 
		}
		
		if (patternFill != null)
		{
			str += patternFill.toString(); 
		}
		
		if (presetLineDash != PresetLineDash.NONE)
		{
			str += "<a:prstDash val=\"" + DrawingEnumUtil.a(presetLineDash) + "\"/>"; 
		}
		
		if (dashStops.size() > 0)
		{
			str += "<a:custDash>"; 
			
			for (int i = 0; i < dashStops.size(); i++)
			{
				str += dashStops.get(i).toString(); 
			}
			
			str += "</a:custDash>"; 
		}

		if (roundLineJoin)
		{
			str += "<a:round/>";
		}
		
		if (bevelLineJoin)
		{
			str += "<a:bevel/>";
		}
		
		if (miterJoinLimit >= 0)
		{
			str += "<a:miter lim=\"" + miterJoinLimit + "\"/>";
		}
		
		if (headEnd != null)
		{
			str += headEnd.toString(); 
		}
		
		if (tailEnd != null)
		{
			str += tailEnd.toString(); 
		}

		str += "</a:lnL>";
		
		return str;
	}
	
	/**
	 * Gets the value of pen alignment.
	 * 
	 */
	public PenAlignmentType getStrokeAlignment()
	{
		return strokeAlignment;
	}

	/**
	 * Sets the value of pen alignment.
	 * 
	 * @param strokeAlignment Line pen alignment.
	 */
	public void setStrokeAlignment(PenAlignmentType strokeAlignment)
	{
		this.strokeAlignment = strokeAlignment;
	}
	
	/**
	 * Gets the value of the line cap.
	 * 
	 */
	public LineCap getCap()
	{
		return cap;
	}
	
	/**
	 * Sets the value of the line cap.
	 * 
	 * @param cap Line cap.
	 */
	public void setCap(LineCap cap)
	{
		this.cap = cap;
	}

	/**
	 * Gets the value of the compound line type.
	 * 
	 */
	public CompoundLineType getCompoundLineType()
	{
		return compoundLineType;
	}

	/**
	 * Sets the value of the compound line type.
	 * 
	 * @param compoundLineType compound line type
	 */
	public void setCompoundLineType(CompoundLineType compoundLineType)
	{
		this.compoundLineType = compoundLineType;
	}

	/**
	 * Gets the value of the line width.
	 * 
	 */
	public Unit getLineWidth()
	{
		return lineWidth;
	}

	/**
	 * Sets the value of the line width.
	 * 
	 * @param lineWidth line width
	 */
	public void setLineWidth(Unit lineWidth)
	{
		this.lineWidth = lineWidth;
	}

	/**
	 * Gets the value of the line join type.
	 * 
	 */
	public boolean isBevelLineJoin()
	{
		return bevelLineJoin;
	}

	/**
	 * Sets the value of the line join type.
	 * 
	 * @param bevelLineJoin bevel line join type
	 */
	public void setBevelLineJoin(boolean bevelLineJoin)
	{
		this.bevelLineJoin = bevelLineJoin;
	}
	
	/**
	 * Gets the list of dash stops.
	 * 
	 */
	public List<DashStop> getDashStops()
	{
		// Returns the live list, so callers add or remove dash stops directly on this line.
		return dashStops;
	}
	
	/**
	 * Gets the value of the gradient fill.
	 * 
	 */
	public GradientFill getGradientFill()
	{
		return gradientFill;
	}

	/**
	 * Sets the value of the gradient fill.
	 * 
	 * @param gradientFill gradient fill
	 */
	public void setGradientFill(GradientFill gradientFill)
	{
		this.gradientFill = gradientFill;
	}

	/**
	 * Gets the value of the head end.
	 * 
	 */
	public HeadEnd getHeadEnd()
	{
		return headEnd;
	}

	/**
	 * Sets the value of the head end.
	 * 
	 * @param headEnd Head end
	 */
	public void setHeadEnd(HeadEnd headEnd)
	{
		this.headEnd = headEnd;
	}

	/**
	 * Gets the value of the miter join limit.
	 * 
	 */
	public int getMiterJoinLimit()
	{
		return miterJoinLimit;
	}

	/**
	 * Sets the value of the miter join limit.
	 * 
	 * @param miterJoinLimit miter join limit.
	 */
	public void setMiterJoinLimit(int miterJoinLimit)
	{
		this.miterJoinLimit = miterJoinLimit;
	}

	/**
	 * Gets the value of the no fill.
	 * 
	 */
	public NoFill getNoFill()
	{
		return noFill;
	}

	/**
	 * Sets the value of the no fill.
	 * 
	 * @param noFill no fill
	 */
	public void setNoFill(NoFill noFill)
	{
		this.noFill = noFill;
	}

	/**
	 * Gets the value of the pattern fill.
	 * 
	 */
	public PatternFill getPatternFill()
	{
		return patternFill;
	}

	/**
	 * Sets the value of the pattern fill.
	 * 
	 * @param patternFill pattern fill
	 */
	public void setPatternFill(PatternFill patternFill)
	{
		this.patternFill = patternFill;
	}

	/**
	 * Gets the value of the preset line dash.
	 * 
	 */
	public PresetLineDash getPresetLineDash()
	{
		return presetLineDash;
	}
	
	/**
	 * Sets the value of the preset line dash.
	 * 
	 * @param presetLineDash preset line dash
	 */
	public void setPresetLineDash(PresetLineDash presetLineDash)
	{
		this.presetLineDash = presetLineDash;
	}
	
	/**
	 * Gets the value of the line join type.
	 * 
	 */
	public boolean isRoundLineJoin()
	{
		return roundLineJoin;
	}

	/**
	 * Sets the value of the line join type.
	 * 
	 * @param roundLineJoin round line join type
	 */
	public void setRoundLineJoin(boolean roundLineJoin)
	{
		this.roundLineJoin = roundLineJoin;
	}

	/**
	 * Gets the value of the solid fill.
	 * 
	 */
	public SolidFill getSolidFill()
	{
		return solidFill;
	}

	/**
	 * Sets the value of the solid fill.
	 * 
	 * @param solidFill solid fill.
	 */
	public void setSolidFill(SolidFill solidFill)
	{
		this.solidFill = solidFill;
	}

	/**
	 * Gets the value of the tail end.
	 * 
	 */
	public TailEnd getTailEnd()
	{
		return tailEnd;
	}

	/**
	 * Sets the value of the tail end.
	 * 
	 * @param tailEnd tail end
	 */
	public void setTailEnd(TailEnd tailEnd)
	{
		this.tailEnd = tailEnd;
	}
}
