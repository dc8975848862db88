/*
 * Keeps one process-wide registry of the parts a document shares, such as images, fonts, charts,
 * diagrams, OLE objects, headers, footers and ODF images, each map keyed by a RelationshipItem or
 * a string. getInstance creates the registry lazily on first use. create and dispose both replace
 * it with a fresh empty one, so anything gathered before is dropped. The add methods for images,
 * fonts, charts, diagrams and embedded OLE objects share one deduplication rule and return the
 * relationship ID a caller should reference. The getters hand out the live collections, so callers
 * fill and read them in place.
 */
package com.syterel.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Construction goes only through the static methods, since the constructor is private, and each
 * new instance starts with its own empty collections and null single values.
 */
public class SharedObjects {
	
	/**
	 * Hyperlink strings, reachable only through getHyperlinks, which returns this list itself, so
	 * callers add to it directly.
	 */
	private List<String> hyperlinks;
	/**
	 * No add method writes to this map; it is filled only by callers through
	 * getEmbeddedChartObjects.
	 */
	private HashMap<RelationshipItem, byte[]> embeddedChartObjects;
	
	/**
	 * Main registries written by the add methods below; the RelationshipItem key supplies both the
	 * ID that is returned and the target that the fallback duplicate check compares.
	 */
	private HashMap<RelationshipItem, Object> embeddedOleObjects;
	private HashMap<RelationshipItem, Object> charts;
	private HashMap<RelationshipItem, Object> diagrams;
	private HashMap<RelationshipItem, byte[]> fonts;
	private HashMap<RelationshipItem, byte[]> images;
	
	/**
	 * Keyed by plain strings and filled only through their getters.
	 */
	private HashMap<String, Object> headers;
	private HashMap<String, Object> footers;
	/**
	 * Second copies of images and OLE objects added while the matching header/footer flag is set;
	 * the add methods write here in addition to the main maps.
	 */
	private HashMap<RelationshipItem, byte[]> headerFooterImages;
	private HashMap<RelationshipItem, Object> headerFooterEmbeddedOleObjects;
	
	/**
	 * String-keyed maps with no add methods; callers fill them through the getters.
	 */
	private HashMap<String, byte[]> odfImages;
	private HashMap<String, byte[]> oleObjects;
	private HashMap<String, String> embeddedDocuments;
	/**
	 * Single values for the current document; each is replaced whole by its setter and is null
	 * again once create or dispose builds a new instance.
	 */
	private Object recipients;
	private Object recipientsRelationshipItem;
	/**
	 * Both flags stay as set across calls until changed or until a new instance replaces this one,
	 * so every add made while one is true also lands in the header/footer map.
	 */
	private boolean headerFooterEmbeddedOleObject;
	private boolean headerFooterImage;
	private Object sourceRelationshipItem;
	private Object dataSourceFilePathRelationshipItem;
	private Object attachedTemplateRelationshipItem;
	private Object manifest;
	
	/**
	 * Current shared instance; built on demand by getInstance and replaced outright by create and
	 * dispose.
	 */
	private static SharedObjects instance = null; 
	
	private SharedObjects()
	{
		hyperlinks = new ArrayList<String>();
		embeddedChartObjects = new HashMap<RelationshipItem, byte[]>();
		embeddedOleObjects = new HashMap<RelationshipItem, Object>();
		charts = new HashMap<RelationshipItem, Object>();
		diagrams = new HashMap<RelationshipItem, Object>();
		fonts = new HashMap<RelationshipItem, byte[]>();
		images = new HashMap<RelationshipItem, byte[]>();
		headers = new HashMap<String, Object>();
		footers = new HashMap<String, Object>();
		headerFooterImages = new HashMap<RelationshipItem, byte[]>();
		headerFooterEmbeddedOleObjects = new HashMap<RelationshipItem, Object>();
		odfImages = new HashMap<String, byte[]>();
		oleObjects = new HashMap<String, byte[]>();
		embeddedDocuments = new HashMap<String, String>();
	}
	
	/**
	 * Builds an empty registry only when none exists yet; every later call returns that same
	 * object until create or dispose replaces it.
	 */
	public static SharedObjects getInstance() 
	{	
		if (instance == null) 
		{
			instance = new SharedObjects();
		}
		
		return instance; 
	}
	
	/**
	 * Always replaces the current instance with a new empty one and returns it; callers still
	 * holding the old instance keep writing to data the new one does not see.
	 */
	public static SharedObjects create() 
	{	
		instance = new SharedObjects();

		return instance; 
	}
	
	/**
	 * Same effect as create without returning the result; instance is never left null, so a later
	 * getInstance gets an empty registry rather than the discarded one.
	 */
	public static void dispose()
	{
		instance = new SharedObjects();
	}
	
	/**
	 * Returns the ID to reference for newImage. If this exact array is already stored, its
	 * existing key's ID is returned. Otherwise, a stored key with an equal target wins and
	 * newImage is not stored. Only when neither matches is the pair added and the given item's ID
	 * returned. Example: with rId5 already targeting t1, adding a different array under rId9 with
	 * target t1 returns rId5 and leaves images unchanged.
	 */
	public String addImage(RelationshipItem relationshipItem, byte[] newImage)
	{
		String id = null;
		
		// Arrays do not override equals, so containsValue and the loop below both match only the
		// very same array instance; a second array with identical bytes counts as new.
		if (images.containsValue(newImage)) 
		{
			Iterator<RelationshipItem> keys = images.keySet().iterator();

			while (keys.hasNext()) 
			{
			RelationshipItem relationshipItemKey = keys.next();

			if (newImage == images.get(relationshipItemKey)) 
			{
				id = relationshipItemKey.getID();
				break;
			}
			}
		} 
		else 
		{
			// Fallback check on the target; the given item's target must not be null once the map
			// has entries, because equals is called on it.
			boolean canAdd = true;
			Iterator<RelationshipItem> keys = images.keySet().iterator();

			while (keys.hasNext()) 
			{
				RelationshipItem relationshipItemKey = keys.next();

				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget())) 
				{
					canAdd = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (canAdd) 
			{
				images.put(relationshipItem, newImage);
				id = relationshipItem.getID();
			}
		}

		// In header/footer mode the image is also recorded under the given item, and that item's
		// ID replaces any ID found above. Example: rId5 found in images, flag set, array not yet
		// in headerFooterImages, given item rId9, so the array is stored under rId9 and rId9 is
		// returned.
		if (headerFooterImage && !headerFooterImages.containsValue(newImage)) 
		{
			headerFooterImages.put(relationshipItem, newImage);
			id = relationshipItem.getID();
		}
			
		return id;
	}

	/**
	 * Same three-step rule as addImage (same array, then same target, then insert), applied to
	 * fonts with no header/footer branch.
	 */
	public String addFont(RelationshipItem relationshipItem, byte[] newFont)
	{
		String id = null;
		
		if (fonts.containsValue(newFont)) 
		{
			Iterator<RelationshipItem> keys = fonts.keySet().iterator();

			while (keys.hasNext()) 
			{
			RelationshipItem relationshipItemKey = keys.next();

			if (newFont == fonts.get(relationshipItemKey)) 
			{
				id = relationshipItemKey.getID();
				break;
			}
			}
		} 
		else 
		{
			boolean canAdd = true;
			Iterator<RelationshipItem> keys = fonts.keySet().iterator();

			while (keys.hasNext()) 
			{
				RelationshipItem relationshipItemKey = keys.next();

				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget())) 
				{
					canAdd = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (canAdd) 
			{
				fonts.put(relationshipItem, newFont);
				id = relationshipItem.getID();
			}
		}

		return id;
	}
	
	/**
	 * Same rule for charts; because the values are plain Objects, containsValue compares with
	 * equals, while the key lookup below compares with ==.
	 */
	public String addChart(RelationshipItem relationshipItem, Object newChart)
	{
		String id = null;
		
		if (charts.containsValue(newChart)) 
		{
			Iterator<RelationshipItem> keys = charts.keySet().iterator();

			while (keys.hasNext()) 
			{
			RelationshipItem relationshipItemKey = keys.next();

			if (newChart == charts.get(relationshipItemKey)) 
			{
				id = relationshipItemKey.getID();
				break;
			}
			}
		} 
		else 
		{
			boolean canAdd = true;
			Iterator<RelationshipItem> keys = charts.keySet().iterator();

			while (keys.hasNext()) 
			{
				RelationshipItem relationshipItemKey = keys.next();

				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget())) 
				{
					canAdd = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (canAdd) 
			{
				charts.put(relationshipItem, newChart);
				id = relationshipItem.getID();
			}
		}

		return id;
	}

	/**
	 * Same rule as addChart, applied to diagrams.
	 */
	public String addDiagram(RelationshipItem relationshipItem, Object newDiagram)
	{
		String id = null;
		
		if (diagrams.containsValue(newDiagram)) 
		{
			Iterator<RelationshipItem> keys = diagrams.keySet().iterator();

			while (keys.hasNext()) 
			{
			RelationshipItem relationshipItemKey = keys.next();

			if (newDiagram == diagrams.get(relationshipItemKey)) 
			{
				id = relationshipItemKey.getID();
				break;
			}
			}
		} 
		else 
		{
			boolean canAdd = true;
			Iterator<RelationshipItem> keys = diagrams.keySet().iterator();

			while (keys.hasNext()) 
			{
				RelationshipItem relationshipItemKey = keys.next();

				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget())) 
				{
					canAdd = false;
					id = relationshipItemKey.getID();
					break;
				}
			}
			
			if (canAdd) 
			{
				diagrams.put(relationshipItem, newDiagram);
				id = relationshipItem.getID();
			}
		}

		return id;
	}
	
	/**
	 * Same rule as addImage for OLE objects, including the extra header/footer copy when
	 * headerFooterEmbeddedOleObject is set; that copy's presence check goes through containsValue,
	 * so it compares with equals.
	 */
	public String addEmbeddedOleObject(RelationshipItem relationshipItem, Object existingOleObject) 
	{
		String id = null;

		if (embeddedOleObjects.containsValue(existingOleObject)) 
		{
			Iterator<RelationshipItem> keys = embeddedOleObjects.keySet().iterator();

			while (keys.hasNext()) 
			{
				RelationshipItem relationshipItemKey = keys.next();

				if (existingOleObject == embeddedOleObjects.get(relationshipItemKey)) 
				{
					id = relationshipItemKey.getID();
					break;
				}
			}
		} 
		else 
		{
			boolean canAdd = true;
			Iterator<RelationshipItem> keys = embeddedOleObjects.keySet().iterator();

			while (keys.hasNext()) 
			{
				RelationshipItem relationshipItemKey = keys.next();

				if (relationshipItem.getTarget().equals(relationshipItemKey.getTarget())) 
				{
					canAdd = false;
					id = relationshipItemKey.getID();
					break;
				}
			}

			if (canAdd) 
			{
				embeddedOleObjects.put(relationshipItem, existingOleObject);
				id = relationshipItem.getID();
			}
		}

		if (headerFooterEmbeddedOleObject && !headerFooterEmbeddedOleObjects.containsValue(existingOleObject)) 
		{
			headerFooterEmbeddedOleObjects.put(relationshipItem, existingOleObject);
			id = relationshipItem.getID();
		}

		return id;
	}
	
	/**
	 * Returns the field itself as a raw List, so additions stay visible through getInstance until
	 * the instance is replaced.
	 */
	public List getHyperlinks()
	{
		return hyperlinks;
	}
	
	/**
	 * Every map getter returns the field itself, not a copy, so writes through it change the
	 * shared registry.
	 */
	public HashMap<RelationshipItem, byte[]> getEmbeddedChartObjects()
	{
		return embeddedChartObjects;
	}
	
	public HashMap<RelationshipItem, Object> getEmbeddedOleObjects() 
	{
		return embeddedOleObjects;
	}
	
	public HashMap<RelationshipItem, Object> getCharts()
	{
		return charts;
	}
	
	public HashMap<RelationshipItem, Object> getDiagrams()
	{
		return diagrams;
	}
	
	public HashMap<RelationshipItem, byte[]> getFonts()
	{
		return fonts;
	}
	
	public HashMap<RelationshipItem, byte[]> getImages()
	{
		return images;
	}
	
	public HashMap<RelationshipItem, Object> getHeaderFooterEmbeddedOleObjects()
	{
		return headerFooterEmbeddedOleObjects;
	}
	
	public HashMap<RelationshipItem, byte[]> getHeaderFooterImages()
	{
		return headerFooterImages;
	}
	
	public HashMap<String, Object> getHeaders()
	{
		return headers;
	}
	
	public HashMap<String, Object> getFooters()
	{
		return footers;
	}

	/**
	 * Plain accessors; no other method in this class reads these values.
	 */
	public Object getRecipients() 
	{
		return recipients;
	}

	public void setRecipients(Object recipients) 
	{
		this.recipients = recipients;
	}

	public Object getRecipientsRelationshipItem() 
	{
		return recipientsRelationshipItem;
	}

	public void setRecipientsRelationshipItem(Object recipientsRelationshipItem) 
	{
		this.recipientsRelationshipItem = recipientsRelationshipItem;
	}

	/**
	 * Read by addEmbeddedOleObject on every call.
	 */
	public boolean isHeaderFooterEmbeddedOleObject()
	{
		return headerFooterEmbeddedOleObject;
	}

	public void setHeaderFooterEmbeddedOleObject(boolean headerFooterEmbeddedOleObject) 
	{
		this.headerFooterEmbeddedOleObject = headerFooterEmbeddedOleObject;
	}

	/**
	 * Read by addImage on every call.
	 */
	public boolean isHeaderFooterImage() 
	{
		return headerFooterImage;
	}

	public void setHeaderFooterImage(boolean headerFooterImage)
	{
		this.headerFooterImage = headerFooterImage;
	}

	public Object getSourceRelationshipItem()
	{
		return sourceRelationshipItem;
	}

	public void setSourceRelationshipItem(Object sourceRelationshipItem)
	{
		this.sourceRelationshipItem = sourceRelationshipItem;
	}

	public Object getDataSourceFilePathRelationshipItem() 
	{
		return dataSourceFilePathRelationshipItem;
	}

	public void setDataSourceFilePathRelationshipItem(Object dataSourceFilePathRelationshipItem) 
	{
		this.dataSourceFilePathRelationshipItem = dataSourceFilePathRelationshipItem;
	}

	public Object getAttachedTemplateRelationshipItem() 
	{
		return attachedTemplateRelationshipItem;
	}

	public void setAttachedTemplateRelationshipItem(Object attachedTemplateRelationshipItem) 
	{
		this.attachedTemplateRelationshipItem = attachedTemplateRelationshipItem;
	}

	public Object getManifest() 
	{
		return manifest;
	}

	public void setManifest(Object manifest) 
	{
		this.manifest = manifest;
	}

	/**
	 * String-keyed maps that only callers fill, through these getters.
	 */
	public HashMap<String, byte[]> getOdfImages()
	{
		return odfImages;
	}

	public HashMap<String, byte[]> getOleObjects() 
	{
		return oleObjects;
	}

	public HashMap<String, String> getEmbeddedDocuments() 
	{
		return embeddedDocuments;
	}
}
