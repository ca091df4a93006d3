#!/usr/bin/env python3
"""Writes a placeholder image: a solid rectangle of one colour, as a PNG.
Usage: build/placeholder_png.py OUT.png WIDTH HEIGHT RRGGBB[AA]"""
import struct, sys, zlib


def png(path, w, h, rgba):
    raw = b''.join(b'\x00' + bytes(rgba) * w for _ in range(h))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


if __name__ == '__main__':
    colour = sys.argv[4] + ('ff' if len(sys.argv[4]) == 6 else '')
    png(sys.argv[1], int(sys.argv[2]), int(sys.argv[3]), bytes.fromhex(colour))
