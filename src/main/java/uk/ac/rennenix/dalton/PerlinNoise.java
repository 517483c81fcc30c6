package uk.ac.rennenix.dalton;

import java.util.Random;

/**
 * Gradient (Perlin) noise in three dimensions. The permutation table is shuffled
 * with the given Random, so one seed always gives the same noise.
 */
public class PerlinNoise {

    private final int[] permutation = new int[512];

    public PerlinNoise(Random dice) {
        int[] shuffled = new int[256];
        for (int a = 0; a < 256; a++) {
            shuffled[a] = a;
        }
        for (int a = 255; a > 0; a--) {
            int b = dice.nextInt(a + 1);
            int swap = shuffled[a];
            shuffled[a] = shuffled[b];
            shuffled[b] = swap;
        }
        for (int a = 0; a < 512; a++) {
            permutation[a] = shuffled[a & 255];
        }
    }

    /**
     * @return a smooth value of about -1 to 1, and 0 on whole-number points.
     */
    public float noise(float x, float y, float z) {
        float[] at = {x, y, z};
        int[] cell = new int[3];
        float[] fade = new float[3];
        for (int a = 0; a < 3; a++) {
            float floor = (float) Math.floor(at[a]);
            cell[a] = (int) floor & 255;
            at[a] -= floor;
            float t = at[a];
            fade[a] = t * t * t * (t * (t * 6 - 15) + 10);
        }
        // the eight corners of the cell, each weighted by how near it is
        float sum = 0;
        for (int corner = 0; corner < 8; corner++) {
            int dx = corner & 1, dy = (corner >> 1) & 1, dz = corner >> 2;
            int hash = permutation[permutation[permutation[cell[0] + dx] + cell[1] + dy] + cell[2] + dz] & 15;
            float gx = at[0] - dx, gy = at[1] - dy, gz = at[2] - dz;
            float u = hash < 8 ? gx : gy;
            float v = hash < 4 ? gy : (hash == 12 || hash == 14) ? gx : gz;
            float gradient = ((hash & 1) == 0 ? u : -u) + ((hash & 2) == 0 ? v : -v);
            float weight = (dx == 1 ? fade[0] : 1 - fade[0]) * (dy == 1 ? fade[1] : 1 - fade[1])
                    * (dz == 1 ? fade[2] : 1 - fade[2]);
            sum += weight * gradient;
        }
        return sum;
    }
}
