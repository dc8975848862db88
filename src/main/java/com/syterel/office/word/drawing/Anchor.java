/*
 * Holds one floating drawing anchor from a WordprocessingML document and converts it in both
 * directions. readAnchor fills the fields from the attributes and children of a wp:anchor element
 * on an InternalXMLStreamReader. toString writes the same data back as a wp:anchor string. When
 * reading, charts and diagrams are resolved through the reader's relationship table and the
 * SharedWordDocument input file table. When writing, they are registered with SharedObjects and
 * referenced by relationship ids built from hash codes. Two helper objects, one for drawing
 * properties and one for frame locking, are always present, and several accessors delegate to them
 * instead of to fields.
 */
package com.syterel.office.word.drawing;

import com.syterel.office.IContentElement;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Relationship;
import com.syterel.office.RelationshipItem;
import com.syterel.office.SharedObjects;
import com.syterel.office.Unit;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartSpace;
import com.syterel.office.diagrams.Diagram;
import com.syterel.office.drawing.DrawingEnumUtil;
import com.syterel.office.drawing.GraphicFrameLocking;
import com.syterel.office.drawing.GraphicObject;
import com.syterel.office.drawing.LockedCanvas;
import com.syterel.office.drawing.Picture;
import com.syterel.office.drawing.Point2D;
import com.syterel.office.word.SharedWordDocument;
import com.syterel.xml.stream.XMLStreamException;

import java.util.ArrayList;
import java.util.List;

public class Anchor implements IContentElement
{
	/**
	 * Never null: every constructor creates it, and readAnchor only replaces it with a newly
	 * parsed instance. getLocking, setLocking, clone and toString dereference it without a check.
	 */
	private GraphicFrameProperties locking;
	/**
	 * Never null, for the same reason as locking. getID, getName, getDescription and isHidden read
	 * through it, and toString writes it only when its XML is not an empty element.
	 */
	private DrawingProperties documentProperties;

    private EffectExtent effectExtent;
    private DrawingObjectSize size;
    private HorizontalPositioning horizontalPositioning;
    private VerticalPositioning verticalPositioning;
    /**
     * Declared as Point2D, but readAnchor fills it with a SimplePositioningCoordinates read from
     * the wp:simplePos child. toString writes it whether or not simplePositioningEnabled is set.
     */
    private Point2D simplePositioningCoordinates;
    /**
     * Null means no wrap child was read or set; toString then writes wp:wrapNone. Any one of the
     * five wrap children replaces whatever value an earlier one left here.
     */
    private WrapType wrapType;

    private boolean allowOverlap;
    private boolean displayBehindText;
    private Unit distanceBetweenTextAndBottomEdge;
    private Unit distanceBetweenTextAndLeftEdge;
    private Unit distanceBetweenTextAndRightEdge;
    private Unit distanceBetweenTextAndTopEdge;
    private boolean asHidden;
    private boolean layoutInCell;
    private boolean locked;
    /**
     * Starts at 0, so an anchor without a relativeHeight attribute is still written with
     * relativeHeight="0". Only a negative value set through the setter makes toString leave the
     * attribute out.
     */
    private long relativeZOrderPosition;
    private boolean simplePositioningEnabled;

    /**
     * Creates empty helper objects so the delegating accessors and clone work on an anchor built
     * in code.
     */
    public Anchor()
    {
		locking = new GraphicFrameProperties();
		documentProperties = new DrawingProperties();
    }

    /**
     * Wraps an existing graphic object. Every layout field keeps its default, so toString writes
     * wp:wrapNone, all flags as 0 and relativeHeight="0".
     */
    public Anchor(GraphicObject graphicObject)
    {
		locking = new GraphicFrameProperties();
		documentProperties = new DrawingProperties();
    	
    	this.graphicObject = graphicObject;
    }
    
    /**
     * The helpers must exist before parsing, because readAnchor only replaces them if docPr or
     * cNvGraphicFramePr is found. The reader must be positioned on the wp:anchor start element,
     * since the attributes are read from the current event.
     */
    public Anchor(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
    	locking = new GraphicFrameProperties();
		documentProperties = new DrawingProperties();    	

    	readAnchor(xmlStreamReader);
    }
    
    /**
     * Attributes are read first, then the loop walks forward event by event until the closing
     * wp:anchor element. Each recognised child is handed to its own parser, and events it does not
     * recognise are skipped. Children are matched by both local name and namespace URI, so an
     * element with the same name in another namespace is ignored.
     */
    private void readAnchor(InternalXMLStreamReader xmlStreamReader) throws XMLStreamException
    {
    	// All attributes are read without a namespace, from the event the reader holds on entry,
    	// before the reader is advanced.
    	String allowOverlapAttribute = xmlStreamReader.get().getAttributeValue(null, "allowOverlap");
    	String behindDocumentAttribute = xmlStreamReader.get().getAttributeValue(null, "behindDoc");
    	String distanceBetweenTextAndBottomEdgeAttribute = xmlStreamReader.get().getAttributeValue(null, "distB");
    	String distanceBetweenTextAndLeftEdgeAttribute = xmlStreamReader.get().getAttributeValue(null, "distL");
    	String distanceBetweenTextAndRightEdgeAttribute = xmlStreamReader.get().getAttributeValue(null, "distR");
    	String distanceBetweenTextAndTopEdgeAttribute = xmlStreamReader.get().getAttributeValue(null, "distT");
    	String asHiddenAttribute = xmlStreamReader.get().getAttributeValue(null, "hidden");
    	String layoutInCellAttribute = xmlStreamReader.get().getAttributeValue(null, "layoutInCell");
    	String lockedAttribute = xmlStreamReader.get().getAttributeValue(null, "locked");
    	String relativeZOrderAttribute = xmlStreamReader.get().getAttributeValue(null, "relativeHeight");
    	String useSimplePositionAttribute = xmlStreamReader.get().getAttributeValue(null, "simplePos");
    	
    	// A missing or empty attribute leaves the field at its Java default: false for the flags,
    	// null for the distances and 0 for the z-order.
    	if(allowOverlapAttribute != null && allowOverlapAttribute.length() > 0)
    	{
    		allowOverlap = DrawingEnumUtil.parseBoolean(allowOverlapAttribute);
    	}
    	
    	if(behindDocumentAttribute != null && behindDocumentAttribute.length() > 0)
    	{
    		displayBehindText = DrawingEnumUtil.parseBoolean(behindDocumentAttribute);
    	}
    	
    	if(distanceBetweenTextAndBottomEdgeAttribute != null && distanceBetweenTextAndBottomEdgeAttribute.length() > 0)
    	{
    		distanceBetweenTextAndBottomEdge = new Unit(distanceBetweenTextAndBottomEdgeAttribute);
    	}
    	
    	if(distanceBetweenTextAndLeftEdgeAttribute != null && distanceBetweenTextAndLeftEdgeAttribute.length() > 0)
    	{
    		distanceBetweenTextAndLeftEdge = new Unit(distanceBetweenTextAndLeftEdgeAttribute);
    	}
    	
    	if(distanceBetweenTextAndRightEdgeAttribute != null && distanceBetweenTextAndRightEdgeAttribute.length() > 0)
    	{
    		distanceBetweenTextAndRightEdge = new Unit(distanceBetweenTextAndRightEdgeAttribute);
    	}
    	
    	if(distanceBetweenTextAndTopEdgeAttribute != null && distanceBetweenTextAndTopEdgeAttribute.length() > 0)
    	{
    		distanceBetweenTextAndTopEdge = new Unit(distanceBetweenTextAndTopEdgeAttribute);
    	}
    	
    	if(asHiddenAttribute != null && asHiddenAttribute.length() > 0)
    	{
    		asHidden = DrawingEnumUtil.parseBoolean(asHiddenAttribute);
    	}
    	
    	if(layoutInCellAttribute != null && layoutInCellAttribute.length() > 0)
    	{
    		layoutInCell = DrawingEnumUtil.parseBoolean(layoutInCellAttribute);
    	}
    	
    	if(lockedAttribute != null && lockedAttribute.length() > 0)
    	{
    		locked = DrawingEnumUtil.parseBoolean(lockedAttribute);
    	}
    	
    	// Parsed as an int and widened to long. A value outside the int range, or one that is not
    	// a plain decimal number, throws NumberFormatException and ends the parse.
    	if(relativeZOrderAttribute != null && relativeZOrderAttribute.length() > 0)
    	{
    		relativeZOrderPosition = Integer.parseInt(relativeZOrderAttribute);
    	}
    	
    	if(useSimplePositionAttribute != null && useSimplePositionAttribute.length() > 0)
    	{
    		simplePositioningEnabled = DrawingEnumUtil.parseBoolean(useSimplePositionAttribute);
    	}
    	
        // Each pass tests the current event against the known children, then tests for the anchor
        // end tag, and only then advances. A child parser that leaves the reader on the closing
        // wp:anchor therefore ends the loop in the same pass.
        while(true)
        {
            // isStartElement is tested first, so the name and namespace are only compared on
            // element events; the null checks guard against elements read without a namespace.
            if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("simplePos") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				simplePositioningCoordinates = new SimplePositioningCoordinates(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("positionH") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				horizontalPositioning = new HorizontalPositioning(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("positionV") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				verticalPositioning = new VerticalPositioning(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("extent") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				size = new DrawingObjectSize(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("effectExtent") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				effectExtent = new EffectExtent(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("wrapNone") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				// wrapNone has no content to read, so no reader is passed and the reader stays on
				// its start tag until the next call to next().
				wrapType = new WrapNone();
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("wrapSquare") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				wrapType = new WrapSquare(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("wrapThrough") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				wrapType = new WrapThrough(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("wrapTight") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				wrapType = new WrapTight(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("wrapTopAndBottom") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				wrapType = new WrapTopBottom(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("docPr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				// Replaces the empty DrawingProperties made by the constructor with one parsed
				// from wp:docPr.
				documentProperties = new DrawingProperties(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("cNvGraphicFramePr") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				locking = new GraphicFrameProperties(xmlStreamReader);
			}
            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("graphic") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
            {
                // Scans inside a:graphic until its end tag. Only a:graphicData is handled; any
                // other event inside a:graphic is stepped over.
                while(true)
                {
                    if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("graphicData") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    {
                        // Scans inside a:graphicData until its end tag. Each of the four known
                        // payloads assigns graphicObject, so if several appear the last one wins.
                        while(true)
                        {
                            // A pic:pic payload is parsed directly from the stream by Picture.
                            if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("pic") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/picture"))
                            {
								graphicObject = new Picture(xmlStreamReader);
							}
                            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("chart") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chart"))
                            {
                            	// A chart is stored in a separate part, so only its r:id is read
                            	// here and the chart XML is loaded from the input file table.
                            	String relationshipID = xmlStreamReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
                            	
                            	// If the id is missing, the reader has no relationship table, or
                            	// the id is not in it, no chart is created and graphicObject keeps
                            	// its previous value, which is usually null.
                            	if(relationshipID != null)
                            	{
                            		if(xmlStreamReader.getRelationship() != null)
                                	{
                                		RelationshipItem valueItem = xmlStreamReader.getRelationship().getItems().get(relationshipID);
                                		
                                		if(valueItem != null)
                                		{
                                    		SharedWordDocument sharedObjects = SharedWordDocument.getInstance();
                                    		
                                    		// Util.trim is applied with "." first and then with
                                    		// "/" to the relationship target before it is joined
                                    		// to the main document folder name.
                                    		String target = Util.trim(Util.trim(valueItem.getTarget(), "."), "/");
                                    		
                                    		// The part key is the main document folder name, a
                                    		// slash, then the trimmed target. For a folder F and
                                    		// target T the key is F/T.
                                    		String chartName = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + target;
                                    		
                                    		// Null if no part of that name is in the input file
                                    		// table; the null array is still passed to ChartSpace.
                                    		byte[] bytes = sharedObjects.getWordDocument().getInputFileTable().get(chartName);
                                    		
                                			// The chart's own relationship part is derived from
                                			// the chart part name, so that references inside the
                                			// chart can be resolved.
                                			String relationshipFileName = Util.getRelationshipFilePath(chartName);
                                			
                                			byte[] relationshipBytes = sharedObjects.getWordDocument().getInputFileTable().get(relationshipFileName);
                                			
                                			// Stays null when the chart has no relationship part.
                                			Relationship relationship = null;
                                			
                                			if(relationshipBytes != null)
                                			{
                                				relationship = new Relationship(relationshipBytes);
                                			}
                                			
                                			// Built only after both the chart bytes and its
                                			// optional relationships have been gathered.
                                			graphicObject = new ChartSpace(bytes, relationship);
                                		}
                                	}
                            	}
                            }
                            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("relIds") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
                            {
                            	// A diagram has four parts, each with its own relationship id:
                            	// data model (dm), layout (lo), quick style (qs) and colours (cs).
                            	String dataModelRelationshipId = xmlStreamReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "dm");
                            	String layoutRelationshipId = xmlStreamReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "lo");
                            	String styleRelationshipId = xmlStreamReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "qs");
                            	String colorTransformRelationshipId = xmlStreamReader.get().getAttributeValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "cs");
                            	
                            	// Without a relationship table on the reader none of the four ids
                            	// can be resolved, and no diagram is created.
                            	if(xmlStreamReader.getRelationship() != null)
                            	{
                            		SharedWordDocument sharedObjects = SharedWordDocument.getInstance();
                            		
                            		// Any id whose attribute was absent or is not found in the
                            		// table yields a null item, and the whole diagram is then
                            		// skipped.
                            		RelationshipItem dataModelRelationshipItem = xmlStreamReader.getRelationship().getItems().get(dataModelRelationshipId);
                            		RelationshipItem layoutRelationshipItem = xmlStreamReader.getRelationship().getItems().get(layoutRelationshipId);
                            		RelationshipItem styleRelationshipItem = xmlStreamReader.getRelationship().getItems().get(styleRelationshipId);
                            		RelationshipItem colorTransformRelationshipItem = xmlStreamReader.getRelationship().getItems().get(colorTransformRelationshipId);
                            		
                            		// A diagram whose parts cannot all be resolved is skipped.
                            		if(dataModelRelationshipItem != null && layoutRelationshipItem != null && styleRelationshipItem != null && colorTransformRelationshipItem != null)
                            		{
                            		
	                        		// Each part is resolved the same way as a chart part: trim the
	                        		// target, prefix the main document folder name, look it up in
	                        		// the input file table.
	                        		String dataModelRelationshipTarget = dataModelRelationshipItem.getTarget();
	                        		String layoutRelationshipTarget = layoutRelationshipItem.getTarget();
	                        		String styleRelationshipTarget = styleRelationshipItem.getTarget();
	                        		String colorTransformRelationshipTarget = colorTransformRelationshipItem.getTarget();
	                        		
	                        		dataModelRelationshipTarget = Util.trim(Util.trim(dataModelRelationshipTarget, "."), "/");
	                        		layoutRelationshipTarget = Util.trim(Util.trim(layoutRelationshipTarget, "."), "/");
	                        		styleRelationshipTarget = Util.trim(Util.trim(styleRelationshipTarget, "."), "/");
	                        		colorTransformRelationshipTarget = Util.trim(Util.trim(colorTransformRelationshipTarget, "."), "/");
	                        		
	                        		// For folder F and a trimmed layout target T, layoutName is
	                        		// F/T; the other three names follow the same pattern.
	                        		String dataModelName = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + dataModelRelationshipTarget;
	                        		String layoutName = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + layoutRelationshipTarget;
	                        		String styleName = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + styleRelationshipTarget;
	                        		String colorTransformName = sharedObjects.getWordDocument().getMainDocumentFolderName() + "/" + colorTransformRelationshipTarget;
	                        		
	                        		// Any of these may be null if the part is not in the input
	                        		// file table; Diagram receives the arrays as they are.
	                        		byte[] dataModelBytes = sharedObjects.getWordDocument().getInputFileTable().get(dataModelName);
	                        		byte[] layoutBytes = sharedObjects.getWordDocument().getInputFileTable().get(layoutName);
	                        		byte[] styleBytes = sharedObjects.getWordDocument().getInputFileTable().get(styleName);
	                        		byte[] colorTransformBytes = sharedObjects.getWordDocument().getInputFileTable().get(colorTransformName);
	                        		
	                    			// Each part's relationship file path is derived from its own
	                    			// part name, so the four parts can have different relationship
	                    			// files.
	                    			String dataModelRelationshipFileName = Util.getRelationshipFilePath(dataModelName);
	                    			String layoutRelationshipFileName = Util.getRelationshipFilePath(layoutName);
	                    			String styleRelationshipFileName = Util.getRelationshipFilePath(styleName);
	                    			String colorTransformRelationshipFileName = Util.getRelationshipFilePath(colorTransformName);
	                    			
	                    			byte[] dataModelRelationshipBytes = sharedObjects.getWordDocument().getInputFileTable().get(dataModelRelationshipFileName);
	                    			byte[] layoutRelationshipBytes = sharedObjects.getWordDocument().getInputFileTable().get(layoutRelationshipFileName);
	                    			byte[] styleRelationshipBytes = sharedObjects.getWordDocument().getInputFileTable().get(styleRelationshipFileName);
	                    			byte[] colorTransformRelationshipBytes = sharedObjects.getWordDocument().getInputFileTable().get(colorTransformRelationshipFileName);
	                    			
	                    			Relationship dataModelRelationship = null;
	                    			Relationship layoutRelationship = null;
	                    			Relationship styleRelationship = null;
	                    			Relationship colorTransformRelationship = null;
	                    			
	                    			// Each relationship is optional and stays null when its
	                    			// relationship part is absent.
	                    			if(dataModelRelationshipBytes != null)
	                    			{
	                    				dataModelRelationship = new Relationship(dataModelRelationshipBytes);
	                    			}
	                    			
	                    			if(layoutRelationshipBytes != null)
	                    			{
	                    				layoutRelationship = new Relationship(layoutRelationshipBytes);
	                    			}
	                    			
	                    			if(styleRelationshipBytes != null)
	                    			{
	                    				styleRelationship = new Relationship(styleRelationshipBytes);
	                    			}
	                    			
	                    			if(colorTransformRelationshipBytes != null)
	                    			{
	                    				colorTransformRelationship = new Relationship(colorTransformRelationshipBytes);
	                    			}
	                    			
	                    			// The argument order is data model, layout, style and colour
	                    			// transform, first as bytes, then as relationships.
	                    			graphicObject = new Diagram(dataModelBytes, layoutBytes, styleBytes, colorTransformBytes, dataModelRelationship, layoutRelationship, styleRelationship, colorTransformRelationship);
                            		}
                            	}
                            }
                            else if(xmlStreamReader.get().isStartElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("lockedCanvas") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas"))
                            {
								// A locked canvas is parsed directly from the stream, like a
								// picture.
								graphicObject = new LockedCanvas(xmlStreamReader);
							}

                            // Tested after the payload branches, so the loop also ends when a
                            // payload parser leaves the reader on the graphicData end tag.
                            if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("graphicData") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                            {
								break;
                            }
							
							// Advances inside graphicData. A payload parser that has already moved
							// past its own element is followed by one more step here.
							xmlStreamReader.get().next();
                        }
					}

                    // After graphicData has been handled the reader sits on its end tag; this test
                    // fails on it and the reader advances to reach the graphic end tag.
                    if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("graphic") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
                    {
						break;
                    }
					
					xmlStreamReader.get().next();
				}
			}

            // Only the wp:anchor end tag in the wordprocessingDrawing namespace ends parsing. A
            // document that never closes it keeps the loop stepping until next() fails.
            if(xmlStreamReader.get().isEndElement() && xmlStreamReader.get().getLocalName() != null && xmlStreamReader.get().getNamespaceURI() != null && xmlStreamReader.get().getLocalName().equals("anchor") && xmlStreamReader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"))
            {
				break;
            }
			
			// Moves to the next event after every pass, so each event is visited once by this loop
			// unless a child parser consumes events itself.
			xmlStreamReader.get().next();
		}
    }
    
	/**
	 * Holds a Picture, ChartSpace, Diagram or LockedCanvas read from a:graphicData, or any
	 * GraphicObject set in code. Null means no a:graphic block is written.
	 */
	private GraphicObject graphicObject;	
	
	/**
	 * Builds a new list on each call: the graphic object itself comes first, followed by
	 * everything it reports as its own content elements. An anchor without a graphic object
	 * returns an empty list.
	 */
	public List<IContentElement> getContentElements()
	{
	    List<IContentElement> elements = new ArrayList<IContentElement>();

	    if(graphicObject != null)
	    {
	    	elements.add(graphicObject);
	    	elements.addAll(graphicObject.getContentElements());
	    }

	    return elements;
	}
	
	/**
	 * Deep copies every field that has its own clone or copy method, and copies primitives by
	 * value. The new anchor starts from the default constructor, so the helper objects exist
	 * before they are overwritten with copies.
	 */
	public Anchor clone()
	{
		Anchor newAnchor = new Anchor();
		
		newAnchor.allowOverlap = this.allowOverlap;
		newAnchor.displayBehindText = this.displayBehindText;
		
		if(this.distanceBetweenTextAndBottomEdge != null)
		{
			newAnchor.distanceBetweenTextAndBottomEdge = this.distanceBetweenTextAndBottomEdge.clone();
		}
		
		if(this.distanceBetweenTextAndLeftEdge != null)
		{
			newAnchor.distanceBetweenTextAndLeftEdge = this.distanceBetweenTextAndLeftEdge.clone();
		}
		
		if(this.distanceBetweenTextAndRightEdge != null)
		{
			newAnchor.distanceBetweenTextAndRightEdge = this.distanceBetweenTextAndRightEdge.clone();
		}
		
		if(this.distanceBetweenTextAndTopEdge != null)
		{
			newAnchor.distanceBetweenTextAndTopEdge = this.distanceBetweenTextAndTopEdge.clone();
		}
		
		// copy is called without a null check, which relies on documentProperties never being
		// null.
		newAnchor.documentProperties = this.documentProperties.copy();
		
	    if(this.effectExtent != null)
	    {
	    	newAnchor.effectExtent = this.effectExtent.clone();
	    }
	    
		// Also called without a null check, relying on the same rule for locking.
		newAnchor.locking = this.locking.copy();
		
	    if(this.graphicObject != null)
	    {
	    	// The graphic object is cloned, so the copy's chart or diagram is a separate instance
	    	// with a different hashCode when toString registers it.
	    	newAnchor.graphicObject = this.graphicObject.clone();
	    }
	    
	    if(this.horizontalPositioning != null)
	    {
	    	newAnchor.horizontalPositioning = this.horizontalPositioning.clone();
	    }
	    
	    newAnchor.asHidden = this.asHidden;
	    newAnchor.locked = this.locked;
	    newAnchor.layoutInCell = this.layoutInCell;
	    newAnchor.relativeZOrderPosition = this.relativeZOrderPosition;
	    
	    if(this.simplePositioningCoordinates != null)
	    {
	    	newAnchor.simplePositioningCoordinates = this.simplePositioningCoordinates.clone();
	    }
	    
	    if(this.size != null)
	    {
	    	newAnchor.size = this.size.clone();
	    }
	    
	    newAnchor.simplePositioningEnabled = this.simplePositioningEnabled;
	    
	    if(this.verticalPositioning != null)
	    {
	    	newAnchor.verticalPositioning = this.verticalPositioning.clone();
	    }
	    
	    // The wrap object is assigned, not cloned, so the original and the copy share one WrapType
	    // instance, and changes made to it through either anchor appear in both.
	    newAnchor.wrapType = this.wrapType;

		return newAnchor;
	}
	
	/**
	 * Builds the attribute string first and wraps it in the start tag only afterwards. Children
	 * are then appended in a fixed order, whatever order they were read in. For charts and
	 * diagrams this method also calls into SharedObjects, so every call has a registration side
	 * effect.
	 */
	public String toString()
	{		
		String xml = "";
		
		// Each distance is written only when set, converted with toEnglishMetricUnit.
		if(distanceBetweenTextAndBottomEdge != null)
		{
			xml += " distB=\"" + distanceBetweenTextAndBottomEdge.toEnglishMetricUnit() + "\"";
		}
		
		if(distanceBetweenTextAndLeftEdge != null)
		{
			xml += " distL=\"" + distanceBetweenTextAndLeftEdge.toEnglishMetricUnit() + "\"";
		}
		
		if(distanceBetweenTextAndRightEdge != null)
		{
			xml += " distR=\"" + distanceBetweenTextAndRightEdge.toEnglishMetricUnit() + "\"";
		}
		
		if(distanceBetweenTextAndTopEdge != null)
		{
			xml += " distT=\"" + distanceBetweenTextAndTopEdge.toEnglishMetricUnit() + "\"";
		}
		
		// simplePos, behindDoc, locked, layoutInCell and allowOverlap are always written, as "1"
		// or "0", even when they were absent in the source.
		if(simplePositioningEnabled)
		{
			xml += " simplePos=\"1\"";
		}
		else
		{
			xml += " simplePos=\"0\"";
		}
		
		// For example, the default 0 gives relativeHeight="0", while -1 set through the setter
		// omits the attribute.
		if(relativeZOrderPosition > -1)
		{
			xml += " relativeHeight=\"" + relativeZOrderPosition + "\"";
		}
		
		if(displayBehindText)
		{
			xml += " behindDoc=\"1\"";
		}
		else
		{
			xml += " behindDoc=\"0\"";
		}
		
		if(locked)
		{
			xml += " locked=\"1\"";
		}
		else
		{
			xml += " locked=\"0\"";
		}
		
		// Unlike the other flags, hidden is written only when true; a false value produces no
		// attribute.
		if(asHidden)
		{
			xml += " hidden=\"1\"";
		}
		
		if(layoutInCell)
		{
			xml += " layoutInCell=\"1\"";
		}
		else
		{
			xml += " layoutInCell=\"0\"";
		}
		
		if(allowOverlap)
		{
			xml += " allowOverlap=\"1\"";
		}
		else
		{
			xml += " allowOverlap=\"0\"";
		}
		
		// The start tag is assembled here, once all attributes are known.
		xml = "<wp:anchor" + xml + ">";
		
		// The order of the children is simplePos, positionH, positionV, extent, effectExtent, the
		// wrap element, docPr, cNvGraphicFramePr and then a:graphic.
		if(simplePositioningCoordinates != null)
		{
			xml += simplePositioningCoordinates.toString();
		}
		
		if(horizontalPositioning != null)
		{
			xml += horizontalPositioning.toString();
		}
		
		if(verticalPositioning != null)
		{
			xml += verticalPositioning.toString();
		}
		
		if(size != null)
		{
			xml += size.toString();
		}
		
		if(effectExtent != null)
		{
			xml += effectExtent.toString();
		}
		
		// A wrap element is always written, and wp:wrapNone is used when none is set.
		if(wrapType != null)
		{
			xml += wrapType.toString();
		}
		else
		{
			xml += "<wp:wrapNone/>";
		}
		
		// Each helper is written only when its XML is not an empty element, so an anchor whose
		// helpers hold no data produces neither docPr nor cNvGraphicFramePr.
		String documentPropertiesXml = documentProperties.toString();
		
	    if(!DrawingProperties.isEmptyElement(documentPropertiesXml))
	    {
	    	xml += documentPropertiesXml;
	    }
	    
	    String lockingXml = locking.toString();
	    
	    if(!GraphicFrameProperties.isEmptyElement(lockingXml))
	    {
	    	xml += lockingXml;
	    }
		
	    // The graphic block is written only when a graphic object is present. Its graphicData uri
	    // is chosen from the object's runtime type.
	    if(graphicObject != null)
	    {
	    	// The picture uri is the fallback, so any GraphicObject other than ChartSpace, Diagram
	    	// or LockedCanvas is labelled as a picture.
	    	String dataUri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/picture\"";
	    	
			if(graphicObject instanceof ChartSpace)
			{
				dataUri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/chart\"";
			}
			else if(graphicObject instanceof Diagram)
			{
				dataUri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\"";
			}
			else if(graphicObject instanceof LockedCanvas)
			{
				dataUri = "uri=\"http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas\"";
			}
			
		    xml += "<a:graphic xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">";
		    xml += "<a:graphicData " + dataUri + ">";
		    
			// A chart is not written inline. It is registered as a separate part, and only a
			// c:chart reference carrying its relationship id is written.
			if(graphicObject instanceof ChartSpace)
			{
				SharedObjects sharedObjects = SharedObjects.getInstance();
				
				// The target name embeds the chart's hashCode. For a hashCode of 42 the target is
				// charts/chart42.xml, with a provisional id of rId42.
				RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart", "charts/chart" + graphicObject.hashCode() + ".xml");
				relationshipItem.setID("rId" + graphicObject.hashCode());
				// The id returned by addChart replaces the provisional one, and that returned id
				// is the one written into r:id.
				relationshipItem.setID(sharedObjects.addChart(relationshipItem, graphicObject));
				
				xml += "<c:chart xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:id=\"" + relationshipItem.getID() + "\"/>";
			}
			else if(graphicObject instanceof Diagram)
			{
				// A diagram is registered once as a layout relationship item, but four
				// relationship ids are written in the relIds element.
				SharedObjects sharedObjects = SharedObjects.getInstance();
				
				Diagram diagramData = (Diagram)graphicObject;
				
				RelationshipItem relationshipItem = new RelationshipItem("http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout", "diagrams/layout" + graphicObject.hashCode() + ".xml");
				relationshipItem.setID("rId" + diagramData.hashCode());
				// The return value of addDiagram is not used, so the id stays "rId" plus the
				// diagram's hashCode.
				sharedObjects.addDiagram(relationshipItem, diagramData);
				
				// Each id is "rId" plus the hashCode of that part object. For a data model whose
				// hashCode is 7, r:dm is written as rId7.
				String dmURI = "rId" + diagramData.getDataModel().hashCode();
				String loURI = "rId" + diagramData.getLayout().hashCode();
				String qsURI = "rId" + diagramData.getStyle().hashCode();
				String csURI = "rId" + diagramData.getColorTransform().hashCode();
				
				xml += "<dgm:relIds xmlns:dgm=\"http://schemas.openxmlformats.org/drawingml/2006/diagram\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" r:dm=\"" + dmURI + "\" r:lo=\"" + loURI + "\" r:qs=\"" + qsURI + "\" r:cs=\"" + csURI + "\" /> ";
			}
			else
			{
				// Pictures, locked canvases and any other graphic object serialise themselves.
				xml += graphicObject.toString();
			}
			
		    xml += "</a:graphicData>";
		    xml += "</a:graphic>";
	    }

		// The end tag is always written, even when there is no graphic object.
		xml += "</wp:anchor>";		
		
		return xml;
	}
	
	public boolean isAllowOverlap()
	{
		return allowOverlap;
	}

	public void setAllowOverlap(boolean allowOverlap)
	{
		this.allowOverlap = allowOverlap;
	}

	public boolean isDisplayBehindText()
	{
		return displayBehindText;
	}

	public void setDisplayBehindText(boolean displayBehindText)
	{
		this.displayBehindText = displayBehindText;
	}

	public Unit getDistanceBetweenTextAndBottomEdge()
	{
		return distanceBetweenTextAndBottomEdge;
	}

	public void setDistanceBetweenTextAndBottomEdge(Unit distanceBetweenTextAndBottomEdge)
	{
		this.distanceBetweenTextAndBottomEdge = distanceBetweenTextAndBottomEdge;
	}

	public Unit getDistanceBetweenTextAndLeftEdge()
	{
		return distanceBetweenTextAndLeftEdge;
	}

	public void setDistanceBetweenTextAndLeftEdge(Unit distanceBetweenTextAndLeftEdge)
	{
		this.distanceBetweenTextAndLeftEdge = distanceBetweenTextAndLeftEdge;
	}

	public Unit getDistanceBetweenTextAndRightEdge()
	{
		return distanceBetweenTextAndRightEdge;
	}

	public void setDistanceBetweenTextAndRightEdge(Unit distanceBetweenTextAndRightEdge)
	{
		this.distanceBetweenTextAndRightEdge = distanceBetweenTextAndRightEdge;
	}

	public Unit getDistanceBetweenTextAndTopEdge()
	{
		return distanceBetweenTextAndTopEdge;
	}

	public void setDistanceBetweenTextAndTopEdge(Unit distanceBetweenTextAndTopEdge)
	{
		this.distanceBetweenTextAndTopEdge = distanceBetweenTextAndTopEdge;
	}

	/**
	 * Returns the anchor's own hidden attribute. isHidden, further down, returns the hidden flag
	 * of the docPr properties instead.
	 */
	public boolean getAsHidden()
	{
		return asHidden;
	}

	public void setAsHidden(boolean asHidden)
	{
		this.asHidden = asHidden;
	}

	public boolean isLayoutInCell()
	{
		return layoutInCell;
	}

	public void setLayoutInCell(boolean layoutInCell)
	{
		this.layoutInCell = layoutInCell;
	}

	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean locked)
	{
		this.locked = locked;
	}

	/**
	 * Returns the z-order read from relativeHeight, or 0 when it was absent.
	 */
	public long getRelativeZOrderPositon()
	{
		return relativeZOrderPosition;
	}

	public void setRelativeZOrderPositon(long relativeZOrderPositon)
	{
		this.relativeZOrderPosition = relativeZOrderPositon;
	}

	/**
	 * Reports only the simplePos flag; the coordinates are kept and written separately, whatever
	 * this flag says.
	 */
	public boolean useSimplePositioningCoordinates()
	{
		return simplePositioningEnabled;
	}

	public void setUseSimplePositioningCoordinates(boolean useSimplePositioningCoordinates)
	{
		this.simplePositioningEnabled = useSimplePositioningCoordinates;
	}

	/**
	 * May return null when no wp:simplePos child was read or set.
	 */
	public Point2D getSimplePositioningCoordinates()
	{
		return simplePositioningCoordinates;
	}

	public void setSimplePositioningCoordinates(Point2D simplePositioningCoordinates)
	{
		this.simplePositioningCoordinates = simplePositioningCoordinates;
	}

	public HorizontalPositioning getHorizontalPositioning()
	{
		return horizontalPositioning;
	}

	public void setHorizontalPositioning(HorizontalPositioning horizontalPositioning)
	{
		this.horizontalPositioning = horizontalPositioning;
	}

	public VerticalPositioning getVerticalPositioning()
	{
		return verticalPositioning;
	}

	public void setVerticalPositioning(VerticalPositioning verticalPositioning)
	{
		this.verticalPositioning = verticalPositioning;
	}

	public DrawingObjectSize getSize()
	{
		return size;
	}

	public void setSize(DrawingObjectSize size)
	{
		this.size = size;
	}

	public EffectExtent getEffectExtent()
	{
		return effectExtent;
	}

	public void setEffectExtent(EffectExtent effectExtent)
	{
		this.effectExtent = effectExtent;
	}

	public WrapType getWrapType()
	{
		return wrapType;
	}

	public void setWrapType(WrapType wrapType)
	{
		this.wrapType = wrapType;
	}

	public GraphicObject getGraphicObject()
	{
		return graphicObject;
	}

	public void setGraphicObject(GraphicObject graphicObject)
	{
		this.graphicObject = graphicObject;
	}

	/**
	 * Locking data lives in the GraphicFrameProperties helper and is read and written through it
	 * rather than stored on the anchor.
	 */
	public GraphicFrameLocking getLocking()
	{
		return locking.getLocking();
	}

	public void setLocking(GraphicFrameLocking value)
	{
		locking.setLocking(value);
	}

	/**
	 * The id, name, description and hidden accessors all go through the DrawingProperties helper,
	 * which toString writes as docPr.
	 */
	public String getID()
	{
		return documentProperties.getID();
	}

	public void setID(String value)
	{
		documentProperties.setID(value);
	}

	public String getName()
	{
		return documentProperties.getName();
	}

	public void setName(String value)
	{
		documentProperties.setName(value);
	}

	public String getDescription()
	{
		return documentProperties.getDescription();
	}

	public void setDescription(String value)
	{
		documentProperties.setDescription(value);
	}

	/**
	 * The docPr hidden flag, which is separate from the anchor attribute returned by getAsHidden.
	 */
	public boolean isHidden()
	{
		return documentProperties.isHidden();
	}

	public void setHidden(boolean value)
	{
		documentProperties.setHidden(value);
	}
}
