package com.synoza.Items;

public class TextItem extends Text
{
	public TextItem(ResourceManager resources, String fontName)
	{
		super(resources.GetFont(fontName), 1);
	}

	public void SetScale(float scale)
	{
		this.scale = scale;
	}

	/**
	 * Scales the font so that one line is that high.
	 */
	public void SetFontHeight(float height)
	{
		scale = height / font.getLineHeight();
	}

	public void SetValue(String value)
	{
		SetText(value);
	}

	public void SetAlign(Align align)
	{
		this.align = align;
	}
}
