package app.game.board;

import java.util.ArrayList;
import java.util.Random;

/**
 * One side's curve, in absolute orientation: horizontal edges run left to right, vertical ones
 * top to bottom. The tab bulges toward +y (horizontal) or +x (vertical) when POSITIVE, the other
 * way when NEGATIVE; NEUTRAL is straight. A copy keeps the shape, so neighbours fit.
 */
public class PuzzleEdge {
    public int index;
    public GamePiece.Side side;
    public GamePiece.Link link;
    public int length;
    public int padding;
    public float center;
    public float neck;
    public float height;

    public PuzzleEdge(int index, Random r, GamePiece.Side side, GamePiece.Link link, int length, int padding) {
        this.index = index;
        this.side = side;
        this.link = link == GamePiece.Link.NEUTRAL ? link : (r.nextBoolean() ? GamePiece.Link.POSITIVE : GamePiece.Link.NEGATIVE);
        this.length = length;
        this.padding = padding;
        this.center = 0.42f + r.nextFloat() * 0.16f;
        this.neck = 0.08f + r.nextFloat() * 0.03f;
        this.height = padding * (0.85f + r.nextFloat() * 0.15f);
    }

    private PuzzleEdge(PuzzleEdge o) {
        this.index = o.index;
        this.side = o.side;
        this.link = o.link;
        this.length = o.length;
        this.padding = o.padding;
        this.center = o.center;
        this.neck = o.neck;
        this.height = o.height;
    }

    public PuzzleEdge copy() {
        return new PuzzleEdge(this);
    }

    /**
     * Points along the edge as (distance along, offset across), from start to end.
     */
    public ArrayList<float[]> points() {
        ArrayList<float[]> pts = new ArrayList<>();
        pts.add(new float[]{0, 0});
        if (link != GamePiece.Link.NEUTRAL && height > 0) {
            float sign = link == GamePiece.Link.POSITIVE ? 1f : -1f;
            float t = center * length;
            float n = neck * length;
            float r = Math.max(height * 0.45f, n);
            float k = n * 0.8f;
            float s = (float) Math.sqrt(Math.max(0, r * r - k * k));
            float cy = Math.max(height - r, s);
            pts.add(new float[]{t - n, 0});
            float a1 = (float) Math.atan2(-s, -k);
            float a2 = (float) (Math.atan2(-s, k) - 2 * Math.PI);
            int steps = 24;
            for (int i = 0; i <= steps; i++) {
                double a = a1 + (a2 - a1) * i / steps;
                pts.add(new float[]{t + r * (float) Math.cos(a), sign * (cy + r * (float) Math.sin(a))});
            }
            pts.add(new float[]{t + n, 0});
        }
        pts.add(new float[]{length, 0});
        return pts;
    }
}
