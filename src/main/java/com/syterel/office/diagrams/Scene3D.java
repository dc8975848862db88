/*
 * Reads and writes the 3D scene settings of a diagram element: a backdrop, a camera and a light
 * rig. The package-private constructor walks a stream reader from the scene3d start element to its
 * end. Each recognized child is handed to its own type's reader constructor. clone builds a copy
 * through each child's clone, and toString rebuilds the markup from whichever children are set.
 */
package com.syterel.office.diagrams;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.drawing.Backdrop;
import com.syterel.office.drawing.Camera;
import com.syterel.office.drawing.LightRig;
import com.syterel.xml.stream.XMLStreamException;

public class Scene3D 
{
	/**
	 * Each of the three parts stays null when its element is absent or was never set, and clone
	 * and toString skip null parts.
	 */
	private Backdrop backdrop;
	private Camera camera;
	private LightRig lightRig;
	
	public Scene3D()
	{

	}
	
	/**
	 * The reader must be positioned on the scene3d start element, and on return it sits on the
	 * matching end element rather than past it.
	 */
	Scene3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		readScene3D(reader);
	}
	
	private void readScene3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		while (true)
		{
			// Children are matched by local name in the DrawingML main namespace, while the loop
			// ends on the scene3d end element in the diagram namespace. A repeated child element
			// replaces the earlier object.
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("backdrop") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.backdrop = new Backdrop(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("camera") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.camera = new Camera(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lightRig") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				this.lightRig = new LightRig(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))    
			{
				// Skip the whole extension list up to its end element
				while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))    
				{
					// Nothing inside the extension list is stored, so it is not written back by
					// toString.
					reader.get().next();
				}
			}

			// Without the next call in the else branch the loop would test the same event forever,
			// and any unrecognized event is passed over here.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))    
			{
				break;
			}
			else
			{
				reader.get().next();
			}
		}
	}
	
	public Scene3D clone()
	{
		Scene3D scene3D = new Scene3D();
		
		if (backdrop != null)
		{
			scene3D.backdrop = backdrop.clone();
		}

		if (camera != null)
		{
			scene3D.camera = camera.clone();
		}

		if (lightRig != null)
		{
			scene3D.lightRig = lightRig.clone();
		}
		
		return scene3D;
	}
	
	public String toString()
	{
		// Children are written in a fixed order (camera, light rig, backdrop) whatever order they
		// were read in. A scene with no children gives just the empty open and close tags.
		String tmp = "<dgm:scene3d>";
		
		if (camera != null)
		{
			tmp += camera.toString();
		}
		
		if (lightRig != null)
		{
			tmp += lightRig.toString();
		}
		
		if (backdrop != null)
		{
			tmp += backdrop.toString();
		}

		tmp += "</dgm:scene3d>";
		
		return tmp;
	}

	public Backdrop getBackdrop() {
		return backdrop;
	}

	public void setBackdrop(Backdrop backdrop) {
		this.backdrop = backdrop;
	}

	public Camera getCamera() {
		return camera;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public LightRig getLightRig() {
		return lightRig;
	}

	public void setLightRig(LightRig lightRig) {
		this.lightRig = lightRig;
	}
}
