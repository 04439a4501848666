/*
 * Draws a straight segment with a text label beside its midpoint, turned to run along the line.
 * The end point is kept as an offset from the start, so refresh recomputes the end and label
 * position after x, y or thickness change, and draw strokes the line before drawing the rotated
 * label.
 */
package graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public class LabeledLine extends Line {

    public CenteredLabel label;

    private double angle;
    private int xOffset, yOffset;

    public LabeledLine(int _x1, int _y1, int _x2, int _y2, float _thickness, String labelText, int _fontSize) {
        super(_x1, _y1, _x2, _y2, _thickness);
        xOffset = _x2 - _x1;
        yOffset = _y2 - _y1;
        lineThickness = (int) _thickness;

        label = new CenteredLabel((_x1 + _x2) / 2, (_y1 + _y2) / 2, labelText, _fontSize);

        angle = Math.atan2(_y2 - _y1, _x2 - _x1);
        // Folding the angle into the range -π/2 to π/2 keeps the text upright; a leftward line
        // (atan2 gives π) becomes 2π, which is level.
        if (angle < (-1f * Math.PI / 2f) || angle > (Math.PI / 2f)) { angle += Math.PI; }

        refresh();
    }

    @Override
    public void draw(Graphics2D g) {
        Color c = setColourTransparency(foregroundIdle, this.outlineAlpha);
        if (hover) { c = lighten(c, 40); }
        g.setColor(c);
        s = new BasicStroke(lineThickness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
        g.setStroke(s);
        g.drawLine(x, y, x + xOffset, y + yOffset);
        g.setStroke(new BasicStroke(1));

        g.rotate(angle, label.x, label.y);
        label.draw(g);
        // Undoing the rotation restores the transform for anything drawn later with g.
        g.rotate(-angle, label.x, label.y);
    }

    @Override
    public void refresh() {
        // used to update the coordinates if x and y change or lineThickness changes
        x2 = x + xOffset;
        y2 = y + yOffset;
        // The label is pushed perpendicular to the line by 10 plus the thickness; for a horizontal
        // line (angle 0) that is straight up on screen.
        label.x = (int) (((x + x2) / 2) + Math.cos(angle - (Math.PI / 2)) * (10 + lineThickness));
        label.y = (int) (((y + y2) / 2) + Math.sin(angle - (Math.PI / 2)) * (10 + lineThickness));
    }
}
