/*
 * Holds the stroke settings of a top-left to bottom-right cell border line, read from and written
 * back as an a:lnTlToBr element in the DrawingML main namespace. The reader constructor takes the
 * w, cap, cmpd and algn attributes, then walks child events up to the matching end tag, filling
 * fills, dash settings, join flags, the miter limit and line ends. clone copies every field, and
 * toString rebuilds the element from whatever is set. Unset state is marked by null references,
 * NONE enum values, false flags, an empty dash-stop list and a miter limit of -1, and toString
 * skips each of these.
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Unit;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class TopLeftToBottomRightBorderLine
{
	/**
	 * Set when an a:bevel child is read, as roundLineJoin is for a:round; toString tests the two
	 * flags separately, so both joins can be written.
	 */
	private boolean bevelLineJoin;
	private boolean roundLineJoin;	

	private PenAlignmentType strokeAlignment;
	private LineCap cap;
	private CompoundLineType compoundLineType;
	
	private GradientFill gradientFill;
	private HeadEnd headEnd;
	private NoFill noFill;
	private PatternFill patternFill;
	
	private SolidFill solidFill;
	private TailEnd tailEnd;
	private Unit lineWidth;

	/**
	 * Custom dash pattern in document order; when empty, no a:custDash is written. getDashStops
	 * returns this same list, so callers add or remove stops through it.
	 */
	private List<DashStop> dashStops = new ArrayList<DashStop>();
	
	/**
	 * Miter limit from the lim attribute of a:miter; -1 means unset, and toString writes a:miter
	 * only for values of 0 or more.
	 */
	private int miterJoinLimit = -1;
	
    private PresetLineDash presetLineDash = PresetLineDash.NONE;
    

	public TopLeftToBottomRightBorderLine()
	{
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
        presetLineDash = PresetLineDash.NONE;
	}

	/**
	 * Starts from the defaults of the no-argument constructor, then parses. Attributes come from
	 * the reader's current event, so the reader is expected to sit on the opening lnTlToBr tag.
	 */
	public TopLeftToBottomRightBorderLine(InternalXMLStreamReader reader) throws XMLStreamException
	{
		this();

		ReadXml(reader);
	}

	private void ReadXml(InternalXMLStreamReader reader) throws XMLStreamException
	{
		strokeAlignment = PenAlignmentType.NONE;
		cap = LineCap.NONE;
		compoundLineType = CompoundLineType.NONE;
        presetLineDash = PresetLineDash.NONE;
		
		// All four attributes are read before the loop below calls next(), since they belong to
		// the current event; a missing or empty attribute keeps the NONE or null default.
		String algnString = reader.get().getAttributeValue(null, "algn");
        String capString = reader.get().getAttributeValue(null, "cap");
        String cmpdString = reader.get().getAttributeValue(null, "cmpd");
        String wString = reader.get().getAttributeValue(null, "w");
		
		if (algnString != null && algnString.length() > 0)
		{	
			strokeAlignment = DrawingEnumUtil.parsePenAlignmentType(algnString);
		}
		
		if (capString != null && capString.length() > 0)
		{
			cap = DrawingEnumUtil.parseLineCap(capString);
		}
		
		if (cmpdString != null && cmpdString.length() > 0)
		{
			compoundLineType = DrawingEnumUtil.parseCompoundLineType(cmpdString);
		}
		
		if (wString != null && wString.length() > 0)
		{
			lineWidth = new Unit(wString);
		}
		
        // Dispatches on each start element in the main namespace. Unrecognized elements and text
        // fall through to next() one event at a time, and the loop ends at the first lnTlToBr end
        // tag in the main namespace.
        while (true)
        {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("bevel") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	bevelLineJoin = true;
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("custDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	// Collects every a:ds inside a:custDash into dashStops without clearing it first,
            	// so two custDash blocks concatenate their stops. The inner loop stops on the
            	// custDash end tag without advancing, and the outer next() moves past it.
            	while (true)
            	{
            		if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("ds") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    {
                    	DashStop ds = new DashStop(reader);
                    	dashStops.add(ds);	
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
                // Integer.parseInt throws NumberFormatException for a non-integer value such as
                // "8.5", which ends the whole read; an absent or empty lim leaves -1.
                String miterJoinLimitString = reader.get().getAttributeValue(null, "lim");
                
                if(miterJoinLimitString != null && miterJoinLimitString.length() > 0)
                {
                	miterJoinLimit = Integer.parseInt(miterJoinLimitString);
                }
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("noFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {	
            	// The object is built without the reader, so this branch reads nothing of
            	// a:noFill, and the outer next() moves on.
            	noFill = new NoFill();
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pattFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	patternFill = new PatternFill(reader);
            }
            else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("prstDash") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
            	String valString = reader.get().getAttributeValue(null, "val");
                
                if(valString != null && valString.length() > 0)
                {
                	presetLineDash = DrawingEnumUtil.parsePresetLineDash(valString);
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
            		// The extLst start tag is the first event tested, so it can never match the
            		// end condition. Its content is discarded, and toString never writes it back.
            		reader.get().next();
                }
            }

            // The break comes before next(), so the constructor returns with the reader on this
            // end tag rather than past it.
            if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lnTlToBr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                break;
            }

            reader.get().next();
        }
	}

	/**
	 * Enums, flags, the miter limit and the preset dash are copied by value. Each non-null nested
	 * object and each dash stop goes through its own clone() instead of sharing the reference, and
	 * the stops land in the copy's own new list.
	 */
	@Override
	public TopLeftToBottomRightBorderLine clone()
	{
		TopLeftToBottomRightBorderLine copy = new TopLeftToBottomRightBorderLine();
		
		copy.strokeAlignment = strokeAlignment;
		copy.cap = cap;
		copy.compoundLineType = compoundLineType;
		
		if (lineWidth != null)
		{
			copy.lineWidth = lineWidth.clone();
		}
		
		copy.bevelLineJoin = bevelLineJoin;
		for (DashStop ds : dashStops)
		{
			copy.dashStops.add(ds.clone());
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
	 * Attributes are written in the order w, cap, cmpd, algn, and children in the order noFill,
	 * solidFill, gradFill, pattFill, prstDash, custDash, round, bevel, miter, headEnd, tailEnd,
	 * whatever order they were read in. For example, if only cap is set, the output is <a:lnTlToBr
	 * cap="..."></a:lnTlToBr>, with the value from DrawingEnumUtil.toXmlValue.
	 */
	@Override
	public String toString()
	{
		String elementString = "";
		
		if (lineWidth != null)
		{			
			// The width is written through toEnglishMetricUnit, not as the Unit's own text.
			elementString += " w=\"" + lineWidth.toEnglishMetricUnit() + "\"";
		}
		
		if (cap != LineCap.NONE)
		{			
			elementString += " cap=\"" + DrawingEnumUtil.toXmlValue(cap) + "\"";
		}
		
		if (compoundLineType != CompoundLineType.NONE)
		{			
			elementString += " cmpd=\"" + DrawingEnumUtil.toXmlValue(compoundLineType)+ "\"";
		}
		
		String str = "<a:lnTlToBr";
		
		if (strokeAlignment != PenAlignmentType.NONE)
		{
			// algn is appended after w, cap and cmpd. Both branches close the start tag with >,
			// because an end tag is always written, even when no child is set.
			str += elementString + " algn=\"" + DrawingEnumUtil.toXmlValue(strokeAlignment) + "\"" + ">";
		}
		else
		{
			str += elementString + ">";
		}
		
		// Each non-null fill is written, so if several were read or set, all of them appear, in
		// this order.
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
            str +=  gradientFill.toString();
		}
		
		if (patternFill != null)
		{
			str += patternFill.toString();
		}
		
		if (presetLineDash != PresetLineDash.NONE)
		{
			str += "<a:prstDash val=\"" + DrawingEnumUtil.toXmlValue(presetLineDash) + "\"/>";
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
		
		// 0 passes this test and is written as lim="0"; only negative values, such as the default
		// -1, are omitted.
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
		
		str += "</a:lnTlToBr>";
		return str;
	}

	public PenAlignmentType getStrokeAlignment() 
	{
		return strokeAlignment;
	}

	public void setStrokeAlignment(PenAlignmentType value) 
	{
		strokeAlignment = value;
	}

	public LineCap getCap() 
	{
		return cap;
	}

	public void setCap(LineCap value) 
	{
		cap = value;
	}

	public CompoundLineType getCompoundLineType() 
	{
		return compoundLineType;
	}

	public void setCompoundLineType(CompoundLineType value) 
	{
		compoundLineType = value;
	}

	public Unit getLineWidth() 
	{
		return lineWidth;
	}

	public void setLineWidth(Unit value) 
	{
		lineWidth = value;
	}

	public boolean isBevelLineJoin()
	{
		return bevelLineJoin;
	}
	
	public void setBevelLineJoin(boolean value)
	{
		bevelLineJoin = value;
	}
	
	/**
	 * Returns the live list, not a copy; there is no setter, so dash stops change only through
	 * this list.
	 */
	public List<DashStop> getDashStops()
	{
		return this.dashStops;
	}
	
	public GradientFill getGradientFill() 
    {
        return gradientFill;
    }

    public void setGradientFill(GradientFill value) 
    {
    	gradientFill = value;
    }
    
	public HeadEnd getHeadEnd() 
	{
		return headEnd;
	}

	public void setHeadEnd(HeadEnd value) 
	{
		headEnd = value;
	}
	
	public int getMiterJoinLimit() 
	{
		return miterJoinLimit;
	}
	
	public void setMiterJoinLimit(int value) 
	{
		miterJoinLimit = value;
	}
	
	public NoFill getNoFill() 
    {
		return noFill;
    }
	
	public void setNoFill(NoFill value) 
	{
		noFill = value;
	}
	
	public PatternFill getPatternFill() 
	{
		return patternFill;
	}
	
	public void setPatternFill(PatternFill value) 
	{
		patternFill = value;
	}
	
	public PresetLineDash getPresetLineDash() 
	{
		return presetLineDash;
	}
	
	public void setPresetLineDash(PresetLineDash value) 
	{
		presetLineDash = value;
	}
	
	public boolean isRoundLineJoin()
	{
		return roundLineJoin;
	}
	
	public void setRoundLineJoin(boolean value)
	{
		roundLineJoin = value;
	}
	
	public SolidFill getSolidFill() 
	{
		return solidFill;
	}
	
	public void setSolidFill(SolidFill value) 
	{
		solidFill = value;
	}
	
	public TailEnd getTailEnd() 
	{
		return tailEnd;
	}
	
	public void setTailEnd(TailEnd value) 
	{
		tailEnd = value;
	}	
}
