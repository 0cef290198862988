#!/usr/bin/env python3
"""Stand-in for Magento's REST API, as 002_esb's MagentoHttpHelperBean calls it.

Keeps accounts, customers, their addresses and agent-client links in memory, gives each a
magento_id, and answers with the ids, lists and 404s the helper reads. Every call must carry an
OAuth 1.0 HMAC-SHA1 Authorization header signed with the keys 002_esb is configured with
(magento.oauth.* of 002_esb/src/main/resources/syradex-esb.properties, read at start); a bad
signature answers 401.

  POST   /rest/V1/accounts                      create an account (unique account_number)
  GET    /rest/V1/accounts/{account_number}     read an account
  PUT    /rest/V1/accounts/{magento_id}         update, DELETE: remove
  POST   /rest/V1/customers                     create a customer (unique email, existing account_id)
  GET    /rest/V1/customers/{magento_id|email}  read a customer (account_id as a list)
  PUT    /rest/V1/customers/{magento_id}        update, DELETE: remove it and its addresses
  POST   /rest/V1/customers/{id|email}/addresses  add an address, GET: list them
  PUT    /rest/V1/customers/addresses/{magento_id}  update, DELETE: remove
  POST   /rest/V1/agentclients                  link an account to an agent (email)
  GET    /rest/V1/agentclients                  list links, DELETE /rest/V1/agentclients/{id}: remove
  GET    /state                                 (unsigned) everything held, for tries

Usage: python3 stubs/magento.py [port]   (default 9081, binds 127.0.0.1)
"""
import base64
import hashlib
import hmac
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, unquote, urlsplit

PROPERTIES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '002_esb', 'src', 'main',
                          'resources', 'syradex-esb.properties')
PREFIX = '/rest/V1'


def read_keys(path):
    props = {}
    with open(path, encoding='latin-1') as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#') and '=' in line:
                name, value = line.split('=', 1)
                props[name.strip()] = value.strip()
    return {k: props['magento.oauth.' + k] for k in ('consumerKey', 'consumerSecret', 'token', 'tokenSecret')}


KEYS = read_keys(PROPERTIES)
lock = threading.Lock()
data = {'accounts': {}, 'customers': {}, 'addresses': {}, 'agentclients': {}}
counter = [0]


class MagentoError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def new_id():
    counter[0] += 1
    return str(counter[0])


def pct(value):
    return quote(value, safe='')


def check_signature(method, url, header):
    """RFC 5849 section 3.4: base string of the method, the URL and the sorted oauth_* and query
    parameters; key: consumer secret & token secret."""
    if not header or not header.startswith('OAuth '):
        raise MagentoError(401, 'The consumer isn\'t authorized to access %resources.')
    params = dict((k, unquote(v)) for k, v in re.findall(r'(\w+)="([^"]*)"', header[6:]))
    if params.get('oauth_consumer_key') != KEYS['consumerKey'] or params.get('oauth_token') != KEYS['token']:
        raise MagentoError(401, 'The consumer isn\'t authorized to access %resources.')
    if params.get('oauth_signature_method') != 'HMAC-SHA1':
        raise MagentoError(401, 'Signature method is not supported.')
    signature = params.pop('oauth_signature', '')
    params.pop('realm', None)
    parts = urlsplit(url)
    pairs = [(pct(k), pct(v)) for k, v in list(params.items()) + parse_qsl(parts.query, keep_blank_values=True)]
    normalized = '&'.join('%s=%s' % p for p in sorted(pairs))
    base = '&'.join((method.upper(), pct('%s://%s%s' % (parts.scheme, parts.netloc, parts.path)), pct(normalized)))
    key = pct(KEYS['consumerSecret']) + '&' + pct(KEYS['tokenSecret'])
    expected = base64.b64encode(hmac.new(key.encode(), base.encode(), hashlib.sha1).digest()).decode()
    if not hmac.compare_digest(expected, signature):
        raise MagentoError(401, 'The signature is invalid. Verify and try again.')


def require(entity, *fields):
    missing = [f for f in fields if not entity.get(f)]
    if missing:
        raise MagentoError(400, '"%s" is required. Enter and try again.' % missing[0])


def find(kind, magento_id):
    entity = data[kind].get(magento_id)
    if entity is None:
        raise MagentoError(404, 'No such entity with %s = %s' % (kind, magento_id))
    return entity


def find_customer(ref):
    """A customer by magento_id or by email."""
    for c in data['customers'].values():
        if c['magento_id'] == ref or (c.get('email') or '').lower() == ref.lower():
            return c
    raise MagentoError(404, 'No such entity with customerId = %s' % ref)


def account_by_number(number):
    for a in data['accounts'].values():
        if a.get('account_number') == number:
            return a
    return None


def as_list(value):
    return value if isinstance(value, list) or value is None else [value]


def put_account(body, current=None):
    entity = dict(current or {}, **{k: v for k, v in body.items() if k != 'magento_id'})
    require(entity, 'account_number', 'account_name')
    other = account_by_number(entity['account_number'])
    if other is not None and other is not current:
        raise MagentoError(400, 'Account %s already exists.' % entity['account_number'])
    return entity


def put_customer(body, current=None):
    entity = dict(current or {}, **{k: v for k, v in body.items() if k != 'magento_id'})
    entity['account_id'] = as_list(entity.get('account_id'))
    require(entity, 'firstname', 'lastname', 'email')
    for c in data['customers'].values():
        if c is not current and (c.get('email') or '').lower() == entity['email'].lower():
            raise MagentoError(400, 'A customer with the same email address already exists in an associated website.')
    for number in entity['account_id'] or []:
        if account_by_number(number) is None:
            raise MagentoError(400, 'No such entity with account_id = %s' % number)
    return entity


def put_address(body, current=None):
    entity = dict(current or {}, **{k: v for k, v in body.items() if k != 'magento_id'})
    entity['street'] = as_list(entity.get('street'))
    require(entity, 'firstname', 'lastname', 'street', 'city', 'country_id')
    return entity


def store(kind, entity):
    entity['magento_id'] = entity.get('magento_id') or new_id()
    data[kind][entity['magento_id']] = entity
    return entity


def handle(method, path, body):
    parts = [p for p in path[len(PREFIX):].split('/') if p] if path.startswith(PREFIX + '/') else []
    parts = [unquote(p) for p in parts]
    kind = parts[0] if parts else None
    if kind == 'accounts':
        if method == 'POST' and len(parts) == 1:
            return store('accounts', put_account(body))
        if method == 'GET' and len(parts) == 2:
            account = account_by_number(parts[1])
            if account is None:
                raise MagentoError(404, 'No such entity with account_number = %s' % parts[1])
            return account
        if method == 'PUT' and len(parts) == 2:
            current = find('accounts', parts[1])
            return store('accounts', dict(put_account(body, current), magento_id=parts[1]))
        if method == 'DELETE' and len(parts) == 2:
            find('accounts', parts[1])
            del data['accounts'][parts[1]]
            return True
    elif kind == 'customers' and len(parts) == 3 and parts[1] == 'addresses':
        current = find('addresses', parts[2])
        if method == 'PUT':
            return store('addresses', dict(put_address(body, current), magento_id=parts[2]))
        if method == 'DELETE':
            del data['addresses'][parts[2]]
            return True
    elif kind == 'customers' and len(parts) == 3 and parts[2] == 'addresses':
        customer = find_customer(parts[1])
        if method == 'POST':
            return store('addresses', dict(put_address(body), customer_id=customer['magento_id']))
        if method == 'GET':
            return [a for a in data['addresses'].values() if a['customer_id'] == customer['magento_id']]
    elif kind == 'customers':
        if method == 'POST' and len(parts) == 1:
            return store('customers', put_customer(body))
        if method == 'GET' and len(parts) == 2:
            return find_customer(parts[1])
        if method == 'PUT' and len(parts) == 2:
            current = find('customers', parts[1])
            return store('customers', dict(put_customer(body, current), magento_id=parts[1]))
        if method == 'DELETE' and len(parts) == 2:
            find('customers', parts[1])
            del data['customers'][parts[1]]
            for address_id in [a['magento_id'] for a in data['addresses'].values() if a['customer_id'] == parts[1]]:
                del data['addresses'][address_id]
            return True
    elif kind == 'agentclients':
        if method == 'POST' and len(parts) == 1:
            require(body, 'account', 'agent')
            if account_by_number(body['account']) is None:
                raise MagentoError(400, 'No such entity with account = %s' % body['account'])
            return store('agentclients', {k: body.get(k) for k in ('account', 'agent')})
        if method == 'GET' and len(parts) == 1:
            return list(data['agentclients'].values())
        if method == 'DELETE' and len(parts) == 2:
            find('agentclients', parts[1])
            del data['agentclients'][parts[1]]
            return True
    raise MagentoError(404, 'Request does not match any route.')


class Handler(BaseHTTPRequestHandler):

    def serve(self):
        try:
            length = int(self.headers.get('Content-Length') or 0)
            raw = self.rfile.read(length) if length else b''
            parts = urlsplit(self.path)
            if self.command == 'GET' and parts.path == '/state':
                with lock:
                    return self.answer(200, data)
            check_signature(self.command, 'http://%s%s' % (self.headers.get('Host'), self.path),
                            self.headers.get('Authorization'))
            try:
                body = json.loads(raw) if raw else {}
            except ValueError:
                raise MagentoError(400, 'Decoding error: the body is not JSON.')
            with lock:
                self.answer(200, handle(self.command, parts.path, body))
        except MagentoError as e:
            self.answer(e.status, {'message': str(e)})

    do_GET = do_POST = do_PUT = do_DELETE = serve

    def answer(self, status, value):
        text = json.dumps(value).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(text)))
        self.end_headers()
        self.wfile.write(text)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 9081
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
