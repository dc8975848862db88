/*
 * Reads the camera, light rig and backdrop children of a DrawingML scene3d element from a
 * streaming reader, each into its own object, and writes them back inside an a:scene3d wrapper.
 * Extension lists are skipped and not kept. The reader constructor expects the reader on the
 * scene3d start tag and returns with it on the matching end tag. clone copies each non-null child
 * through its own clone().
 */
package com.syterel.office.drawing;

import com.syterel.office.InternalXMLStreamReader;
import com.syterel.xml.stream.XMLStreamException;

public class Scene3D
{
	/**
	 * Each of the three children is null when its element was absent, and a null child is left out
	 * of both clone and toString.
	 */
	private Backdrop backdrop;
	private Camera camera;
	private LightRig lightRig;

	/**
	 * All children stay null, so toString gives "<a:scene3d></a:scene3d>".
	 */
	public Scene3D()
	{
	}

	public Scene3D(InternalXMLStreamReader reader) throws XMLStreamException
	{
		parse(reader);
	}

	private void parse(InternalXMLStreamReader reader) throws XMLStreamException
	{
		// Each pass tests the current event against the three child tags and extLst, then advances
		// one event; anything else is passed over. A repeated child overwrites the earlier one.
		while (true)
		{
			if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("backdrop") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				backdrop = new Backdrop(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("camera") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				camera = new Camera(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("lightRig") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				lightRig = new LightRig(reader);
			}
			else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				// Skip the whole extension list up to its end element
				while (true)
				{
					if (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")))
					{
						reader.get().next();
					}
					else
					{
						break;
					}
				}
			}

			// The loop ends only on the scene3d end tag, which is where the reader is left for the
			// caller.
			if (reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("scene3d") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))
			{
				break;
			}

			reader.get().next();
		}
	}

	@Override
	public Scene3D clone()
	{
		Scene3D scene3D = new Scene3D();

		if (this.backdrop != null)
		{
			scene3D.backdrop = this.backdrop.clone();
		}

		if (this.camera != null)
		{
			scene3D.camera = this.camera.clone();
		}

		if (this.lightRig != null)
		{
			scene3D.lightRig = this.lightRig.clone();
		}

		return scene3D;
	}

	/**
	 * Children are written in the order camera, lightRig, backdrop, whatever their order in the
	 * input. The wrapper is written even when all three are null.
	 */
	@Override
	public String toString()
	{
		String result = "<a:scene3d>";

		if (camera != null)
		{
			result += camera.toString();
		}

		if (lightRig != null)
		{
			result += lightRig.toString();
		}

		if (backdrop != null)
		{
			result += backdrop.toString();
		}

		result += "</a:scene3d>";

		return result;
	}

	public Backdrop getBackdrop()
	{
		return this.backdrop;
	}

	public void setBackdrop(Backdrop backdrop)
	{
		this.backdrop = backdrop;
	}

	public Camera getCamera()
	{
		return this.camera;
	}

	public void setCamera(Camera camera)
	{
		this.camera = camera;
	}

	public LightRig getLightRig()
	{
		return this.lightRig;
	}

	public void setLightRig(LightRig lightRig)
	{
		this.lightRig = lightRig;
	}
}
