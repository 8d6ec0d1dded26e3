// Stand-in for CircleProgressView of the at.grabner:circleprogress library, which no registry here
// serves: draws its value (0 to 100) as an arc with the number in the middle; spin() draws a full
// ring until the next value is set.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private boolean spinning, textColorAuto;
    private int textColor = Color.BLACK, unitColor = Color.BLACK;

    /**
     * Reads none of the library's XML style attributes; colours stay fixed until the setters
     * change them.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(0xFF2196F3);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        this.value = value;
        spinning = false;
        invalidate();
    }

    /**
     * With auto text colour on, the number takes the bar's colour.
     */
    public void setTextColorAuto(boolean textColorAuto) {
        this.textColorAuto = textColorAuto;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textColorAuto = false;
        invalidate();
    }

    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
        invalidate();
    }

    /**
     * Only draws a still full ring; the library animates a spinning bar instead.
     */
    public void spin() {
        spinning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        barPaint.setStrokeWidth(size / 10);
        RectF oval = new RectF(size / 10, size / 10, size * 9 / 10, size * 9 / 10);
        canvas.drawArc(oval, -90, spinning ? 360 : value * 3.6f, false, barPaint);

        String number = String.valueOf(Math.round(value));
        textPaint.setTextSize(size / 3);
        float numberWidth = textPaint.measureText(number), unitWidth = textPaint.measureText("%");
        float x = (size - numberWidth - unitWidth) / 2, y = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(textColorAuto ? barPaint.getColor() : textColor);
        canvas.drawText(number, x + numberWidth / 2, y, textPaint);
        textPaint.setColor(unitColor);
        canvas.drawText("%", x + numberWidth + unitWidth / 2, y, textPaint);
    }
}
