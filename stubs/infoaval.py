#!/usr/bin/env python3
"""Stand-in for Infoaval, the service that answers what AFIP, RG18, ARBA and AGIP hold of a CUIT,
as 002_esb's validarcuit and validariibb routes call it (camel-http4, infoaval.url).

Reads stubs/infoaval-data.json (records per CUIT and register) at start.

  GET /infoaval/{afip|rg18|arba|agip}/{cuit}   the CUIT's records of that register, a JSON list

ARBA and AGIP records count only while in force (fecha_desde <= today <= fecha_hasta). A CUIT that
is not 11 digits, or has no record (in force) in the register, is answered with one record whose
"error" says so, as Infoaval does. An unknown register answers 404.

Usage: python3 stubs/infoaval.py [port]   (default 9083, binds 127.0.0.1)
"""
import datetime
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'infoaval-data.json')
REGISTERS = {'afip': 'AFIP', 'rg18': 'RG18', 'arba': 'ARBA', 'agip': 'AGIP'}


def records(data, register, cuit, today):
    if not re.fullmatch(r'\d{11}', cuit):
        return [{'error': 'CUIT invalido: %s' % cuit}]
    found = data.get(cuit, {}).get(register, [])
    if register in ('arba', 'agip'):
        found = [r for r in found
                 if (r.get('fecha_desde') or '0000') <= today <= (r.get('fecha_hasta') or '9999')]
    if not found:
        return [{'error': 'No se encontro el CUIT %s en el padron %s' % (cuit, REGISTERS[register])}]
    return found


class Handler(BaseHTTPRequestHandler):
    data = {}

    def do_GET(self):
        m = re.fullmatch(r'/infoaval/([a-z0-9]+)/([^/?]*)', self.path.split('?')[0])
        if not m or m.group(1) not in REGISTERS:
            return self.reply(404, {'error': 'No existe el recurso %s' % self.path})
        today = datetime.date.today().isoformat()
        self.reply(200, records(self.data, m.group(1), m.group(2), today))

    def reply(self, status, body):
        text = json.dumps(body).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(text)))
        self.end_headers()
        self.wfile.write(text)

    def log_message(self, fmt, *args):
        sys.stderr.write('infoaval: ' + (fmt % args) + '\n')


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 9083
    with open(DATA, encoding='utf-8') as f:
        Handler.data = json.load(f)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()


if __name__ == '__main__':
    main()
